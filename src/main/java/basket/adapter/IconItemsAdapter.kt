/*
 * Registers a single view-binding delegate for IconOneBlockUiModel rows in the base adapter's
 * delegate manager. The delegate inflates one row per item and fills it in bind.
 */
package basket.adapter

import app.adapter.ListAdapterBase
import app.binding.IconsOneBlockBinding
import app.iconblock.IconOneBlockUiModel
import app.list.diff.ItemIdDiffCallback
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Shows the icons of a one-column icon block: each row is the icon with its description.
 */
class IconItemsAdapter : ListAdapterBase<IconOneBlockUiModel>(DiffCallback) {

    init {
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<IconOneBlockUiModel, IconOneBlockUiModel, IconsOneBlockBinding>(
                { inflater, parent -> IconsOneBlockBinding.inflate(inflater, parent, false) }
            ) {
                // Runs on every bind, including when a row is reused, so both the image and the
                // text are set each time and no previous item's content stays visible.
                bind {
                    binding.ivIcon.loadImage(item.icon)
                    binding.tvIconTitle.text = item.description
                }
            }
        )
    }

    private object DiffCallback : ItemIdDiffCallback<IconOneBlockUiModel>()
}
