/*
 * Inflates its parameter layout into itself; the two setters write plain strings into the label
 * and value text views, each independently of the other.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.binding.ProductParamBinding

/**
 * One product parameter: its label above its value.
 */
class ProductParameterViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The third argument attaches the inflated layout to this frame at once.
     */
    private val binding = ProductParamBinding.inflate(layoutInflater(), this, true)

    fun setLabel(label: String) {
        binding.label.text = label
    }

    fun setValue(value: String) {
        binding.value.text = value
    }
}
