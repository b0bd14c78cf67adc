/*
 * Lists brands as logo cards. Each new list is diffed against the old one by brand code and
 * equality before rows update, and a tap reports the brand bound to the tapped card.
 */
package brand

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemBrandBinding
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import model.brand.BrandUiModel

/**
 * The brand strip of the home screen: one logo card per brand; a tap on a card reports its brand.
 */
class BrandAdapter(
    onBrandClicked: (BrandUiModel) -> Unit,
) : AsyncListDifferDelegationAdapter<BrandUiModel>(DIFF_CALLBACK) {

    init {
        delegatesManager.addDelegate(
            adapterDelegateViewBinding<BrandUiModel, BrandUiModel, ItemBrandBinding>(
                { layoutInflater, root -> ItemBrandBinding.inflate(layoutInflater, root, false) }
            ) {
                // The listener is set once per holder and reads item at click time, so it reports
                // whatever brand the holder shows at that moment.
                binding.card.setOnClickListener {
                    // NO_POSITION means the holder has no adapter position, so the tap is dropped.
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) onBrandClicked(item)
                }
                bind { binding.logo.loadImage(item.picUrl) }
            }
        )
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<BrandUiModel>() {
            // Rows match by code, so a brand whose logo URL changes keeps its row and is only
            // rebound.
            override fun areItemsTheSame(oldItem: BrandUiModel, newItem: BrandUiModel) =
                oldItem.code == newItem.code

            override fun areContentsTheSame(oldItem: BrandUiModel, newItem: BrandUiModel) =
                oldItem == newItem
        }
    }
}
