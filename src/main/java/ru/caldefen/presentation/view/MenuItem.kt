/*
 * Builds a horizontal row in code, with the title taking the free width and the badge at the end.
 * The badge's text and its visibility are set separately, so setBadgeCount alone leaves a hidden
 * badge hidden until showBadge is called.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Row of a menu: its title (the android:text it is given) and a count badge that is hidden until shown.
 */
class MenuItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val title = AppCompatTextView(context)
    private val badge = AppCompatTextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        // Only android:text is requested, so index 0 of the array is that attribute; it is read
        // once at construction and the array is recycled straight after.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        title.text = a.getText(0)
        a.recycle()
        // Width 0 with weight 1 makes the title fill whatever width the badge leaves.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(badge, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        badge.visibility = GONE
    }

    fun setBadgeCount(count: Int) {
        badge.text = count.toString()
    }

    fun showBadge() {
        badge.visibility = VISIBLE
    }

    fun hideBadge() {
        badge.visibility = GONE
    }
}
