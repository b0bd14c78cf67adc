/*
 * Text span that swaps in the given typeface but keeps the bold or italic style already on the
 * paint. It applies in both measure and draw, so layout widths match the drawn glyphs.
 */
package app.deeplink

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

open class TypefaceSpan(
    private val typeface: Typeface
) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    private fun applyTypeface(paint: TextPaint) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        paint.typeface = Typeface.create(typeface, oldStyle)
    }
}
