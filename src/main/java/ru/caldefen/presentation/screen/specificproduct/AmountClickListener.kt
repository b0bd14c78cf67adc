/*
 * Turns clicks on the product detail screen into an add-to-purchase-list event that carries the
 * counter's current amount. Clicks that come too soon after the last accepted one are dropped.
 */
package ru.caldefen.presentation.screen.specificproduct

import android.os.SystemClock
import android.view.View
import app.binding.ProductDetailBinding as FragmentSpecificProductBinding
import kotlin.jvm.internal.Ref
import app.specificproduct.ProductScreenEvent

/**
 * Click listener that throttles repeated events based on [intervalMillis].
 */
internal class AmountClickListener(
    private val lastClick: Ref.LongRef,
    private val intervalMillis: Long,
    private val fragment: SpecificProductFragment,
    private val binding: FragmentSpecificProductBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Example: interval 500 and last accepted click at 1000; a click at 1300 (gap 300) is
        // dropped, while one at 1600 passes.
        if (currentTime - lastClick.element < intervalMillis) {
            return
        }
        lastClick.element = SystemClock.elapsedRealtime()
        fragment.viewModel.handleEvent(
            ProductScreenEvent.OnAddProductToPurchaseListClicked(
                binding.counter.currentAmount
            )
        )
    }
}
