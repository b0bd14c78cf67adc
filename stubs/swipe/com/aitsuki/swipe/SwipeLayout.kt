// Stands in for the swipe library's row layout (com.aitsuki:swipe is not served): a plain frame that
// keeps its swipe flags and menu state and tells its listeners when the menu opens or closes.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onMenuOpened(menuView: View) {}
        fun onMenuClosed(menuView: View) {}
    }

    private val listeners = mutableListOf<Listener>()

    /** Which edges may be swiped; 0 turns swiping off. */
    var swipeFlags: Int = LEFT or RIGHT
        private set

    var isMenuOpen: Boolean = false
        private set

    fun setSwipeFlags(flags: Int) {
        swipeFlags = flags
    }

    fun addListener(listener: Listener) {
        listeners += listener
    }

    fun closeMenu() {
        if (!isMenuOpen) return
        isMenuOpen = false
        val menu = menuView() ?: return
        listeners.toList().forEach { it.onMenuClosed(menu) }
    }

    private fun menuView(): View? = if (childCount > 1) getChildAt(childCount - 1) else null

    companion object {
        const val LEFT = 1
        const val RIGHT = 2
    }
}
