package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

class SquareCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): CardView(context, attrs, defStyleAttr) {

    // The width spec is used for both dimensions to keep the card square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // heightMeasureSpec is ignored, so any height constraint from the parent has no effect on
        // the card.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }

}
