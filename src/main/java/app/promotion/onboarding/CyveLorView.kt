package app.promotion.onboarding

import app.binding.PromotionPagerBinding
import onboarding.OnboardingAdapter
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

internal class CyveLorView(
    binding: () -> PromotionPagerBinding
) : BaseMviView<PromotionPagerBinding, CyveLorModel, CyveLorEvent>(binding),
    MviView {
    /**
     * Built on first access from init, so the callbacks exist before any render; each one only
     * forwards the clicked page position to the binder.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingAdapter(
            actionOnBackClick = { position ->
                emitEvent(CyveLorEvent.OnBackClicked(position = position))
            },
            actionOnNextClick = { position ->
                emitEvent(CyveLorEvent.OnNextClicked(position = position))
            },
            actionOnFinishClick = {
                emitEvent(CyveLorEvent.OnFinishClicked)
            }
        )
    }

    init {
        binding().viewPager.apply {
            // The qualified this is needed: inside apply a bare adapter would resolve to the
            // ViewPager's own adapter property.
            setAdapter(this@CyveLorView.adapter)
            // отключить возможность скроллить/свайпать
            setUserInputEnabled(false)
        }
    }

    override fun render(
        binding: PromotionPagerBinding,
        model: CyveLorModel
    ) {
        // Item count goes to the timeline before the selection, and the adapter gets its items
        // before the pager moves, so the target index is in range.
        binding.promoTimeline.setItemCount(model.items.size)
        adapter.setItems(model.items)
        binding.promoTimeline.setSelectedItem(model.currentItemPosition)
        // Swiping is disabled, so page changes come only from the model; true animates the move.
        binding.viewPager.setCurrentItem(
            model.currentItemPosition,
            true
        )
    }
}
