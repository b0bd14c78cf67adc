// Stands in for the swipe library's row layout (com.aitsuki:swipe is not served): a plain frame that
// keeps its swipe flags and menu state; a horizontal swipe opens the menu on the side it uncovers (the child laid out
// at that edge) and tells its listeners when the menu opens or closes.
package com.aitsuki.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    interface Listener {
        fun onMenuOpened(menuView: View) {}
        fun onMenuClosed(menuView: View) {}
    }

    private val listeners = mutableListOf<Listener>()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f

    private var openedMenu: View? = null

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
        val menu = openedMenu ?: return
        openedMenu = null
        listeners.toList().forEach { it.onMenuClosed(menu) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
        return ev.actionMasked == MotionEvent.ACTION_MOVE && abs(ev.x - downX) > touchSlop
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            val dx = event.x - downX
            // A swipe to the right uncovers the left menu, a swipe to the left the right one.
            val edge = if (dx > 0) LEFT else RIGHT
            if (abs(dx) > touchSlop && (swipeFlags and edge) != 0) openMenu(if (edge == LEFT) Gravity.LEFT else Gravity.RIGHT)
        }
        return true
    }

    private fun openMenu(side: Int) {
        val menu = (0 until childCount).map(::getChildAt).firstOrNull {
            val gravity = (it.layoutParams as LayoutParams).gravity
            gravity != LayoutParams.UNSPECIFIED_GRAVITY &&
                (Gravity.getAbsoluteGravity(gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK) == side
        } ?: return
        openedMenu = menu
        isMenuOpen = true
        listeners.toList().forEach { it.onMenuOpened(menu) }
    }

    companion object {
        const val LEFT = 1
        const val RIGHT = 2
    }
}
