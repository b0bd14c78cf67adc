/*
 * Binds carousel state to a pager and a timeline indicator. The adapter's back and next taps
 * become store actions that carry the tapped page index. Swiping is turned off, so the visible
 * page follows the model's currentItem.
 */
package app.carousel2

import app.binding.ZalmeLiaPromoBinding
import app.ui.onboarding.OnboardingAdapter
import kotlin.LazyThreadSafetyMode.NONE
import ru.caldefen.domain.feature.dorviria.store.DorviRiaStore
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class CarouselView(
    binding: () -> ZalmeLiaPromoBinding
) : BaseMviView<ZalmeLiaPromoBinding, Model, DorviRiaStore.Action2>(binding), MviView<Any, DorviRiaStore.Action2> {

    /**
     * Created on first use in the init block without thread-safety locking, so it should only be
     * touched on one thread.
     */
    private val adapter: OnboardingAdapter by lazy(NONE) {
        OnboardingAdapter(
            onBackClicked = { itemIndex: Int ->
                emitEvent(DorviRiaStore.Action2.OnBackClicked(itemIndex))
            },
            onNextClicked = { itemIndex: Int ->
                emitEvent(DorviRiaStore.Action2.OnNextClicked(itemIndex))
            }
        )
    }

    init {
        with(binding()) {
            pager.adapter = adapter
            pager.isUserInputEnabled = false
        }
    }

    override fun renderModel(binding: ZalmeLiaPromoBinding, model: Model) {
        adapter.items = model.items
        // Animates to the model's page. The timeline mirrors the same count and index: for
        // example, 3 items at index 1 selects the second item.
        binding.pager.setCurrentItem(model.currentItem, true)
        binding.timeline.itemCount = model.items.size
        binding.timeline.selectedItem = model.currentItem
    }
}
