package onboarding

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import app.promotion.model.CyveLorUiModel

import ua.ppxfxbqfkf_2

import va.zoijcleaow_2

fun createDelegate(
    onBackClicked: (Int) -> Unit,
    onNextClicked: (Int) -> Unit,
    onCloseClicked: () -> Unit,
): ppxfxbqfkf_2<List<CyveLorUiModel>> {
    return zoijcleaow_2(
        BindingInflater,

        { model, _, _ ->
            model is CyveLorUiModel
        },

        {
            val scrollView = wypolnanlu().scrollView

            fun dispatchNextClick()
            {
                // A holder being removed or not yet laid out reports NO_POSITION; dispatching then
                // would pass an invalid index to the callback.
                val position = this.draadjrbmk()
                if(position != NO_POSITION)
                {
                    onNextClicked.invoke(position)
                }
            }

            fun dispatchBackClick()
            {
                val position = this.draadjrbmk()
                if(position != NO_POSITION)
                {
                    onBackClicked.invoke(position)
                }
            }

            // Tapping the left half of the page goes back, the right half goes forward
            scrollView.setOnTouchListener{_, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Split is at half the current scroll view width, so a tap exactly at the
                    // midpoint counts as forward.
                    if(event.x < scrollView.width/2)
                    {
                        dispatchBackClick()
                    } else {
                        dispatchNextClick()
                    }
                    // Every event is consumed, including moves and downs, so the scroll view never
                    // receives them and cannot scroll by touch.
                    true
                } else {
                    true
                }

            }

            wypolnanlu().btnBack.setOnClickListener{
                dispatchBackClick()

            }

            wypolnanlu().btnNext.setOnClickListener{
                dispatchNextClick()

            }

            wypolnanlu().closeImage.setOnClickListener{
                // Position is only checked, not passed, so close is ignored while the holder is
                // detached.
                val position = this.draadjrbmk()
                if(position != NO_POSITION)
                {
                    onCloseClicked.invoke()
                }

            }

            // Binding is deferred to the binder so listeners above are set once per holder, not on
            // every bind.
            dsvhmnatus(OnboardingPageBinder(this))
        },

        InflaterProvider
    )
}
