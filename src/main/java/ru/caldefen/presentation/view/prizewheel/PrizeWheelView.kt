package ru.caldefen.presentation.view.prizewheel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.PrizeWheelBinding
import ru.caldefen.presentation.view.layoutInflater
import wheel.SpinCallback
import wheel.WheelSegment

/**
 * Container that hosts [WheelView], fills it with prize items
 * and spins it to a selected item.
 *
 */
class PrizeWheelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding = PrizeWheelBinding.inflate(layoutInflater(), this, true)

    private val wheelView = binding.wheelView

    /**
     * Spins the wheel towards the segment at [index] and passes [promoCode]
     * to [callback] when the spin animation ends.
     *
     */
    fun spin(index: Int, promoCode: String, callback: SpinCallback?) {
        wheelView.spinToPrize(index, promoCode, callback)
    }

    /**
     * Accepts [itemList] of items as names of each prize that will be shown
     * on wheel as equal segments.
     *
     */
    fun setRaffleItems(itemList: List<String>) {
        val arcsList = mutableListOf<WheelSegment>()

        // Each prize gets an equal sweep, for example four items give 90 degrees each. An empty
        // list divides by zero and gives an infinite angle, but no segment is created.
        val diameterAngle = 360f / itemList.size

        repeat(itemList.size) { index ->
            val startDegree = if (index == 0) 0f else index * diameterAngle
            arcsList.add(
                WheelSegment(
                    index = index,
                    startAngle = startDegree,
                    sweepAngle = diameterAngle,
                    label = itemList[index]
                )
            )
        }

        // Existing segments are replaced, so calling this again shows only the new prizes.
        wheelView.arcs.clear()
        wheelView.arcs.addAll(arcsList)
        // A relayout is requested so onMeasure recomputes label, dot and offset positions for the
        // new segments.
        wheelView.requestLayout()
    }

    private companion object

}
