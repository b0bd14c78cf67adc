/*
 * Builds the delegate for one onboarding page, binding its image, header, text and next-button
 * label from resource ids. Back and next can be triggered either by the two buttons or by tapping
 * the left or right half of the content area. Every path goes through dispatchBack or
 * dispatchNext, which hand the holder's current adapter position to the caller's callback.
 */
package app.ui.onboarding

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import app.binding.ScanAndGoOnboardingBinding
import app.ui.loadResourceWithFade
import onboarding3.OnboardingItemUiModel
import bindingdelegates.AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createDelegate(
    onBackClicked: (Int) -> Unit,
    onNextClicked: (Int) -> Unit
): AdapterDelegate<List<OnboardingItemUiModel>> =
    adapterDelegateViewBinding<OnboardingItemUiModel, OnboardingItemUiModel, ScanAndGoOnboardingBinding>(
    viewBinding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
        ScanAndGoOnboardingBinding.inflate(layoutInflater, parent, false)
    },
    on = { item: OnboardingItemUiModel,
                      _: List<OnboardingItemUiModel>,
                      _: Int -> item is OnboardingItemUiModel },
    block = {
        // A tap on the left half goes back, a tap on the right half goes forward
        binding.contentLayout.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val width = view.width
                val touchX = event.x
                // Integer division puts the split at the midpoint. With width 1080, a tap at x 600
                // is not below 540 and goes next, while x 300 goes back.
                if (touchX < width / 2) {
                    dispatchBack(onBackClicked)
                } else {
                    dispatchNext(onNextClicked)
                }
            }
            // The listener consumes every event, ACTION_DOWN included. Returning false on
            // ACTION_DOWN would mean the view never receives the matching ACTION_UP.
            return@setOnTouchListener true
        }

        binding.btnBack.setOnClickListener {
            dispatchBack(onBackClicked)
        }

        binding.btnNext.setOnClickListener {
            dispatchNext(onNextClicked)
        }

        bind {
            binding.ivOnboardingPicture.loadResourceWithFade(item.imageRes)
            binding.tvHeader.setText(item.titleRes)
            binding.tvInfo.setText(item.descriptionRes)
            // The next button's label comes from the item, so each page can word it differently.
            binding.btnNext.setText(item.nextButtonTextRes)
        }
    },
    layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
)

/**
 * Position is read at tap time instead of being captured at bind time, so it stays correct after
 * items move.
 */
private fun AdapterBindingScope<OnboardingItemUiModel, ScanAndGoOnboardingBinding>.dispatchNext(
    onNextClicked: (Int) -> Unit
) {
    val position = bindingAdapterPosition
    // RecyclerView reports -1 (NO_POSITION) while a holder is unbound or being removed. Taps in
    // that window are dropped rather than sent with an invalid index.
    if (position != -1) {
        onNextClicked(position)
    }
}

private fun AdapterBindingScope<OnboardingItemUiModel, ScanAndGoOnboardingBinding>.dispatchBack(
    onBackClicked: (Int) -> Unit
) {
    val position = bindingAdapterPosition
    // Same guard as dispatchNext: a back tap on a holder with no adapter position is ignored.
    if (position != -1) {
        onBackClicked(position)
    }
}
