/*
 * Draws a downward-pointing wedge marker: a filled pie slice with a stroked outline in two colors
 * read from styleable attributes. init reads the colors and configures both paints once. onMeasure
 * makes a square from the width spec plus padding. onDraw then draws both wedges from the top
 * padding.
 */
package ru.caldefen.presentation.view.prizewheel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import res.R
import ru.caldefen.presentation.view.getColorCompat
import app.ui.getColorFromAttr

/**
 * Small cursor view that draws a marker over the wheel
 * to show where the wheel stopped
 *
 * ### styleable attrs
 * ```
 * [topMarkerColor] - color used for drawing marker [spar_color_prime_base_color]
 * [topMarkerStrokeColor] - color used for drawing stroke in marker [colorSurface]
 * ```
 *
 */
class CursorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both paints are configured once in init and reused on every onDraw call.
     */
    private val fillPaint: Paint
    private val strokePaint: Paint

    /**
     * init overwrites these defaults with the styled attribute, falling back to the same color
     * when the attribute is unset.
     */
    @ColorInt
    private var markerColor: Int = getColorCompat(R.color.spar_color_prime_base_color)
    @ColorInt
    private var markerStrokeColor: Int = context.getColorFromAttr(R.attr.colorSurface)

    init {
        fillPaint = Paint()
        strokePaint = Paint()

        val a =
            context.obtainStyledAttributes(attrs, R.styleable.CursorView, defStyleAttr, 0)

        markerColor = a.getColor(R.styleable.CursorView_topMarkerColor,
            getColorCompat(R.color.spar_color_prime_base_color))
        markerStrokeColor = a.getColor(R.styleable.CursorView_topMarkerStrokeColor,
            context.getColorFromAttr(R.attr.colorSurface))

        // Recycling the typed array is required, and no values can be read from it afterwards.
        a.recycle()

        strokePaint.style = Paint.Style.STROKE
        strokePaint.color = markerStrokeColor
        // The width is 16 raw pixels, not dp, and onDraw shifts the oval top down by half of it so
        // the outline is not cut off at the top.
        strokePaint.strokeWidth = 16f
        strokePaint.isAntiAlias = true

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = markerColor
        fillPaint.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The fill wedge sweeps from 240 to 300 degrees (the top sector) with its apex at the oval
        // center. For width 100 and no padding, the oval spans y 8 to 200, so the apex is at y
        // 104.
        canvas.drawArc(paddingStart.toFloat(),
            paddingTop.toFloat() + strokePaint.strokeWidth / 2,
            measuredWidth.toFloat() - paddingEnd,
            (measuredWidth * 2 - paddingBottom).toFloat(),
            240f,
            60f,
            true,
            fillPaint)

        // The stroke oval ends at 1.5 times the width, so for width 100 its apex is at y 79, above
        // the fill apex.
        canvas.drawArc(paddingStart.toFloat(),
            paddingTop.toFloat() + strokePaint.strokeWidth / 2,
            measuredWidth.toFloat() - paddingEnd,
            (measuredWidth * 1.5 - paddingBottom).toFloat(),
            240f,
            60f,
            true,
            strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width: Int
        val height: Int

        // Only the width spec is read, and the height copies the width.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> {
                width = MeasureSpec.getSize(widthMeasureSpec)
                height = width
            }
            // AT_MOST and UNSPECIFIED both give a 50dp square, whatever size the parent offers.
            MeasureSpec.AT_MOST -> {
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics
                ).toInt()

                width = size
                height = size
            }
            MeasureSpec.UNSPECIFIED -> {
                val size = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics
                ).toInt()

                width = size
                height = size
            }
            else -> {
                width = MeasureSpec.getSize(widthMeasureSpec)
                height = width
            }
        }

        // Padding is added on top of the content size, so more padding makes the measured view
        // larger.
        setMeasuredDimension(width + paddingStart + paddingEnd,
            height + paddingTop + paddingBottom)
    }

    companion object

}
