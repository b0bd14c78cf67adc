/*
 * Draws progress as a stroked arc. setProgress clamps the value into 0..max, and both it and the
 * max setter invalidate the view, so onDraw rebuilds the arc from current and max on the next
 * frame.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Round progress indicator: an arc that sweeps clockwise from the top in proportion to progress / max.
 */
class CircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 4 dp turned into pixels, so the ring keeps the same thickness on any
        // screen density.
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.BLACK
    }
    private val bounds = RectF()
    private var current = 0f

    var max: Int = 100
        set(value) {
            field = value
            invalidate()
        }

    val progress: Float
        get() = current

    fun setProgress(value: Float) {
        // Clamping keeps the sweep between 0 and 360 degrees; with max 100, a value of 150 is
        // stored as 100 and -5 as 0.
        current = value.coerceIn(0f, max.toFloat())
        invalidate()
    }

    fun setProgress(value: Long) = setProgress(value.toFloat())

    override fun onDraw(canvas: Canvas) {
        // A stroke is centred on the oval's edge, so insetting by half its width keeps the outer
        // half from being clipped at the view bounds.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // A max of 0 or less draws nothing instead of dividing by zero; current 25 of max 100
        // sweeps 90 degrees, a quarter circle clockwise from twelve o'clock.
        if (max > 0) canvas.drawArc(bounds, -90f, 360f * current / max, false, paint)
    }
}
