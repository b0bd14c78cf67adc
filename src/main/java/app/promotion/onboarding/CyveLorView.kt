/*
 * Draws the onboarding model into a pager with a timeline indicator, and turns the adapter's
 * button callbacks into events. Swiping is turned off in init, so the page moves only when a
 * rendered model sets the current item.
 */
package app.promotion.onboarding

import app.binding.PromotionPagerBinding
import onboarding.OnboardingAdapter
import ui.binding.BaseMviView

class CyveLorView(
    binding: () -> PromotionPagerBinding
) : BaseMviView<PromotionPagerBinding, CyveLorModel, CyveLorEvent>(binding) {
    /**
     * No locking; it is first created in init, when it is attached to the pager.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingAdapter(
            onBackClicked = { position ->
                emitEvent(CyveLorEvent.OnBackClicked(position = position))
            },
            onNextClicked = { position ->
                emitEvent(CyveLorEvent.OnNextClicked(position = position))
            },
            onCloseClicked = {
                emitEvent(CyveLorEvent.OnFinishClicked)
            }
        )
    }

    init {
        binding().viewPager.apply {
            setAdapter(this@CyveLorView.adapter)
            // отключить возможность скроллить/свайпать
            setUserInputEnabled(false)
        }
    }

    override fun renderModel(
        binding: PromotionPagerBinding,
        model: CyveLorModel
    ) {
        binding.promoTimeline.itemCount = model.items.size
        adapter.setItems(model.items)
        // The timeline and the pager take the same position, and true animates the page change.
        binding.promoTimeline.selectedItem = model.currentItemPosition
        binding.viewPager.setCurrentItem(
            model.currentItemPosition,
            true
        )
    }
}
