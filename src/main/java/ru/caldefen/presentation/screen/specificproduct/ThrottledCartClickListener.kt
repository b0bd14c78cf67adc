/*
 * Sends OnCloseClicked to the fragment's view model on each click. Clicks closer than
 * intervalMillis to the last accepted one are ignored.
 */
package ru.caldefen.presentation.screen.specificproduct

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import app.specificproduct.ProductScreenEvent

/**
 * Click listener that throttles repeated events based on [intervalMillis].
 */
internal class ThrottledCartClickListener(
    private val lastClick: Ref.LongRef,
    private val intervalMillis: Long,
    private val fragment: SpecificProductFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // Listeners built on the same LongRef share one throttle window, so an accepted click on
        // one of them blocks the others too.
        if (currentTime - lastClick.element < intervalMillis) {
            return
        }
        lastClick.element = SystemClock.elapsedRealtime()
        fragment.viewModel.handleEvent(ProductScreenEvent.OnCloseClicked)
    }
}
