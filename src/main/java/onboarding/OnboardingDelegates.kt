/*
 * Builds the adapter delegate that inflates an onboarding page, wires its taps to the callbacks
 * and binds page content through OnboardingPageBinder. Back and next can come from the buttons or
 * from a tap on either half of the scroll view, and both paths run the same position check before
 * calling out. Close checks the position too but passes none.
 */
package onboarding

import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import app.binding.PromoOnboardingBinding
import app.promotion.model.CyveLorUiModel

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun createDelegate(
    onBackClicked: (Int) -> Unit,
    onNextClicked: (Int) -> Unit,
    onCloseClicked: () -> Unit,
): AdapterDelegate<List<CyveLorUiModel>> {
    // The match check accepts every item of the list's type, so this delegate serves all pages.
    return adapterDelegateViewBinding<CyveLorUiModel, CyveLorUiModel, PromoOnboardingBinding>(
        BindingInflater,

        { model, _, _ ->
            model is CyveLorUiModel
        },

        block = {
            val scrollView = binding.nestedScrollView

            fun dispatchNextClick()
            {
                // A holder that is being removed or is not yet laid out reports NO_POSITION, and
                // such taps are dropped instead of passing -1 on.
                val position = this.bindingAdapterPosition
                if(position != NO_POSITION)
                {
                    onNextClicked.invoke(position)
                }
            }

            fun dispatchBackClick()
            {
                val position = this.bindingAdapterPosition
                if(position != NO_POSITION)
                {
                    onBackClicked.invoke(position)
                }
            }

            // Tapping the left half of the page goes back, the right half goes forward
            val tapDetector = GestureDetector(scrollView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    // Example: on a 1080-pixel-wide view, a tap at x 539 goes back and a tap at x
                    // 540 goes forward.
                    if(event.x < scrollView.width/2)
                    {
                        dispatchBackClick()
                    } else {
                        dispatchNextClick()
                    }
                    // The touch listener ignores this result and always returns false.
                    return true
                }
            })
            scrollView.setOnTouchListener{_, event ->
                tapDetector.onTouchEvent(event)
                // Events are passed on so the scroll view can still scroll by touch.
                false

            }

            binding.btnBack.setOnClickListener{
                dispatchBackClick()

            }

            binding.btnNext.setOnClickListener{
                dispatchNextClick()

            }

            binding.ivClose.setOnClickListener{
                val position = this.bindingAdapterPosition
                if(position != NO_POSITION)
                {
                    onCloseClicked.invoke()
                }

            }

            bind(OnboardingPageBinder(this))
        },

        layoutInflater = InflaterProvider
    )
}
