package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.di2.AttrIds
import com.google.android.material.textview.MaterialTextView

/**
 * One way of getting an order (delivery, fast delivery, partner delivery, pickup): a clickable
 * block the screen shows or hides, titled by its methodName attribute.
 */
class MethodObtainView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val padding = (16 * resources.displayMetrics.density).toInt()
        addView(MaterialTextView(context).apply {
            context.obtainStyledAttributes(attrs, intArrayOf(AttrIds.methodName)).withTypedArray { text = getText(0) }
            setPadding(padding, padding, padding, padding)
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        isClickable = true
    }
}
