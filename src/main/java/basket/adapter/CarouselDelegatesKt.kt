package basket.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.BrineRaIconsOneBlockBinding
import app.list.diff.Identifiable
import app.iconblock.BrineRaIconsOneBlockUiModel

/**
 * Matches only BrineRaIconsOneBlockUiModel items. Inflation and binding are stateless
 * objects shared by all holders.
 */
internal fun createCarouselDelegate(): AdapterDelegate<List<Identifiable>> {
    return adapterDelegateViewBinding<BrineRaIconsOneBlockUiModel, Identifiable, BrineRaIconsOneBlockBinding>(
        viewBinding = CarouselBindingInflater,
        on = { item, _, _ -> item is BrineRaIconsOneBlockUiModel },
        block = CarouselBindingSetup,
    )
}
