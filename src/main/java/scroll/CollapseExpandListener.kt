package scroll

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for a collapsible header: scrolling the list down collapses it, scrolling up
 * expands it again.
 */
abstract class CollapseExpandListener : RecyclerView.OnScrollListener() {

    abstract fun onCollapse()

    abstract fun onExpand()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) onCollapse() else if (dy < 0) onExpand()
    }
}
