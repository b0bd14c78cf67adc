/*
 * Builds the delegate that shows a ServiceIconUiModel as one image, loading its serviceIcon
 * through the loadImage extension.
 */
package app.delegates

import androidx.appcompat.widget.AppCompatImageView
import app.binding.ItemServicesIconBinding
import app.list.diff.Identifiable
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import map.shop.ServiceIconUiModel

object ServiceIconDelegates {

    @JvmStatic
    fun createDelegate(): AdapterDelegate<List<Identifiable>> {
        // Matches only ServiceIconUiModel items, so the icon layout is inflated just for those
        // entries.
        return adapterDelegateViewBinding<ServiceIconUiModel, Identifiable, ItemServicesIconBinding>(
            viewBinding = { layoutInflater, root ->
                ItemServicesIconBinding.inflate(layoutInflater, root, false)
            },
            on = { item, _, _ ->
                item is ServiceIconUiModel
            }
        ) {

            // The image load is requested on every bind, so a recycled view is pointed at the
            // current item's icon.
            bind {
                val imageView: AppCompatImageView = binding.serviceIcon
                imageView.loadImage(item.serviceIcon)
            }
        }
    }

}
