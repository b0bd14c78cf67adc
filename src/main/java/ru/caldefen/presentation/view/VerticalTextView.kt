/*
 * onMeasure swaps the measure specs and the resulting size, so the text is laid out along the
 * view's height. onDraw then moves the origin to the bottom-left corner and rotates the canvas
 * before drawing that layout.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that draws its text rotated by 90 degrees counterclockwise,
 * so it reads from bottom to top.
 */
class VerticalTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        gravity =
            Gravity.TOP or Gravity.LEFT or Gravity.CENTER_HORIZONTAL or Gravity.FILL_HORIZONTAL
    }

    override fun onDraw(canvas: Canvas) {
        val textPaint = paint
        textPaint.color = currentTextColor
        textPaint.drawableState = drawableState
        canvas.save()
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
        layout.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With exact specs of 40 wide and 200 tall, the text is measured as 200 wide and 40 tall,
        // and the swap reports 40 by 200 back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    companion object
}
