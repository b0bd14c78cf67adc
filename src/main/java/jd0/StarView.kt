package jd0

import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * One star of a rating bar: a filled image over an empty one, each clipped so that the star can
 * be shown full, empty or filled in part from the start. The star's position is kept in its tag.
 */
class StarView(
    context: Context,
    position: Int,
    starWidth: Int,
    starHeight: Int,
    padding: Int,
) : FrameLayout(context) {

    private val filledView = ImageView(context)
    private val emptyView = ImageView(context)

    init {
        tag = position
        setPadding(padding, padding, padding, padding)
        val width = if (starWidth == 0) LayoutParams.WRAP_CONTENT else starWidth
        val height = if (starHeight == 0) LayoutParams.WRAP_CONTENT else starHeight
        addView(emptyView, LayoutParams(width, height))
        addView(filledView, LayoutParams(width, height))
        // An image view hands its level to the drawable it is given, so a star starts unset (whole empty image).
        empty()
    }

    fun setFilledDrawable(drawable: Drawable) {
        filledView.setImageDrawable(ClipDrawable(drawable.mutate(), Gravity.START, ClipDrawable.HORIZONTAL))
    }

    fun setEmptyDrawable(drawable: Drawable) {
        emptyView.setImageDrawable(ClipDrawable(drawable.mutate(), Gravity.END, ClipDrawable.HORIZONTAL))
    }

    fun fill() = setFilledPart(MAX_LEVEL)

    fun empty() = setFilledPart(0)

    /**
     * Fills the fraction part of [rating] (2.5 fills half the star); a whole rating fills it all.
     */
    fun setPartialFilled(rating: Float) {
        val fraction = rating % 1
        setFilledPart(if (fraction == 0f) MAX_LEVEL else (fraction * MAX_LEVEL).toInt())
    }

    private fun setFilledPart(level: Int) {
        filledView.setImageLevel(level)
        emptyView.setImageLevel(MAX_LEVEL - level)
    }

    private companion object {
        const val MAX_LEVEL = 10000
    }
}
