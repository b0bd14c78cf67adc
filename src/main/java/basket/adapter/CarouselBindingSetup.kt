/*
 * Registers a bind callback that hands the bound item's iconsOneBlockUiModel to bannerView on
 * every bind. It holds no state, so one object serves every holder.
 */
package basket.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.binding.BrineRaIconsOneBlockBinding
import app.iconblock.BrineRaIconsOneBlockUiModel

internal object CarouselBindingSetup : (AdapterDelegateViewBindingViewHolder<BrineRaIconsOneBlockUiModel, BrineRaIconsOneBlockBinding>) -> Unit {
    override fun invoke(receiver: AdapterDelegateViewBindingViewHolder<BrineRaIconsOneBlockUiModel, BrineRaIconsOneBlockBinding>) = with(receiver) {
        bind {
            binding.bannerView.setData(item.iconsOneBlockUiModel)
        }
    }
}
