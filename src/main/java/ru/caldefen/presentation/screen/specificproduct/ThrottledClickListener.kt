/*
 * Sends OnFavoriteClicked to the fragment's view model on each click. Clicks within intervalMillis
 * of the last accepted one are skipped.
 */
package ru.caldefen.presentation.screen.specificproduct

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref
import app.specificproduct.ProductScreenEvent

/**
 * Click listener that throttles repeated events based on [intervalMillis].
 */
internal class ThrottledClickListener(
    private val lastClick: Ref.LongRef,
    private val intervalMillis: Long,
    private val fragment: SpecificProductFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = SystemClock.elapsedRealtime()
        // The stamp changes only for accepted clicks. Tapping every 100 ms with an interval of 500
        // is accepted at 0, dropped at 100 to 400, and accepted again at 500.
        if (currentTime - lastClick.element < intervalMillis) {
            return
        }
        lastClick.element = SystemClock.elapsedRealtime()
        fragment.viewModel.handleEvent(ProductScreenEvent.OnFavoriteClicked)
    }
}
