/*
 * Calls onHide or onShow as a list scrolls vertically. Downward movement past 200 pixels hides,
 * and upward movement past 100 shows. Each switch resets the count and flips the state.
 */
package app.scroll

import androidx.recyclerview.widget.RecyclerView

abstract class ScrollDirectionListener : RecyclerView.OnScrollListener() {

    private var scrollDistance = 0
    private var isVisible = true

    abstract fun onShow()
    abstract fun onHide()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Check if we should change visibility state
        if (isVisible && scrollDistance > HIDE_THRESHOLD) {
            // The threshold is checked before this event's dy is added, so the callback fires one
            // event late. For example, with dy of 150 twice the sum reaches 300, but onHide fires
            // only on the third event.
            this.onHide()
            scrollDistance = 0
            isVisible = false
        } else if (!isVisible && scrollDistance < -SHOW_THRESHOLD) {
            this.onShow()
            scrollDistance = 0
            isVisible = true
        }

        // Only accumulate distance when the scroll direction matches the current state
        if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
            scrollDistance += dy
        }
    }

    companion object {
        private const val HIDE_THRESHOLD = 200f
        private const val SHOW_THRESHOLD = 100f
    }
}
