/*
 * A ConstraintLayout that reads its mode once from a layout attribute and, in QR mode, measures
 * itself as a square; in CODE mode it measures as its parent asks.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.di2.StyleableIds

class ScanWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private enum class ScanMode {
        QR,
        CODE
    }

    private val mode: ScanMode

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ScanWindowView)
        try {
            // The attribute value is used as an index into ScanMode, so 0 (the default) selects QR
            // and 1 selects CODE.
            mode = ScanMode.values()[typedArray.getInt(
                StyleableIds.ScanWindowView_mode,
                ScanMode.QR.ordinal
            )]
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (mode) {
            // Passing the width spec as the height spec as well makes the QR window exactly as
            // tall as it is wide.
            ScanMode.QR -> super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
