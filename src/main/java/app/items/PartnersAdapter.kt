package app.items

import androidx.recyclerview.widget.DiffUtil
import app.order.ui.PartnerUiModel
import ua.eablkybsjg_2

internal class PartnersAdapter(
    listener: (PartnerUiModel) -> Unit
) : eablkybsjg_2<PartnerUiModel>(DIFF_CALLBACK) {

    /**
     * The delegate reports an adapter position, which is turned back into the model from the
     * current list here.
     */
    init {
        wkgbmnqykc.ppxfxbqfkf(
            createItemDelegate(listener = {
                listener(jpowsppfya()[it])
            })
        )
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PartnerUiModel>() {

            // Two models with the same url count as the same entry here.
            override fun zoijcleaow(
                oldItem: PartnerUiModel,
                newItem: PartnerUiModel
            ): Boolean = oldItem.url == newItem.url

            // Any other field change still counts as a content difference.
            override fun iobyxmoadg(
                oldItem: PartnerUiModel,
                newItem: PartnerUiModel
            ): Boolean = oldItem == newItem
        }
    }
}
