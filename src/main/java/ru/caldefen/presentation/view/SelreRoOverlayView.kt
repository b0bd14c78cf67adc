/*
 * An overlay that draws copies of chosen accent views at their own window positions and takes
 * clicks itself, so the views beneath it get none. The overlay is visible exactly while the accent
 * list is non-empty. Each list assignment resets visibility and forces a redraw.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.withTranslation

class SelreRoOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigning a list, even an empty one, updates visibility and schedules a redraw.
     */
    var accentViews: List<View> = emptyList()
        set(value) {
            field = value
            updateVisibility()
        }

    init {
        // As a clickable view, the overlay consumes taps, so touches do not reach the views
        // beneath it.
        isClickable = true
        // FrameLayout skips onDraw by default; this flag makes the overlay draw the accent views.
        setWillNotDraw(false)
        updateVisibility()
    }

    fun show() {
        // This can make the overlay visible while the list is empty; it then draws nothing but
        // still takes clicks.
        visibility = VISIBLE
    }

    fun clearAccentViews() {
        accentViews = emptyList()
    }

    private fun updateVisibility() {
        visibility = if (accentViews.isEmpty()) INVISIBLE else VISIBLE
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (accentViews.isNotEmpty()) {
            drawAccentViews(canvas)
        }
    }

    private fun drawAccentViews(canvas: Canvas?) {
        accentViews.forEach { accentView ->
            drawAccentView(canvas, accentView)
        }
    }

    private fun drawAccentView(
        canvas: Canvas?,
        accentView: View,
    ) {
        canvas ?: return
        // The canvas is shifted by the view's offset from the overlay, so the accent view draws at
        // the place where it appears on screen.
        canvas.withTranslation(
            x = accentView.viewLeft(),
            y = accentView.relativeTop(),
        ) {
            accentView.draw(this)
        }
    }

    // Vertical offset of the view from this overlay, measured in window coordinates
    private fun View.relativeTop(): Float {
        return getWindowTop(this).toFloat() - getWindowTop(this@SelreRoOverlayView)
    }

    /**
     * Horizontal offset of the view from this overlay, measured in window coordinates like the
     * vertical offset.
     */
    private fun View.viewLeft(): Float {
        return (windowLocation[0] - this@SelreRoOverlayView.windowLocation[0]).toFloat()
    }
}
