/*
 * Shows a title and a label taken from the LabeledTextView XML attributes, and exposes them as
 * string properties that read and write the inflated text views directly.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import app.binding.LabeledTextBinding
import app.di2.StyleableIds
import com.google.android.material.textview.MaterialTextView

class LabeledTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = LabeledTextBinding.inflate(layoutInflater(), this, true)

    val titleView: MaterialTextView
        by lazy {
            binding.title
        }
    /**
     * The getter always builds a String from the current text, so assigning null reads back as an
     * empty string.
     */
    var title: String?
        set(newValue) = binding.title.setText(newValue)
        get() = binding.title.text.toString()
    var label: String?
        set(newValue) = binding.label.setText(newValue)
        get() = binding.label.text.toString()

    /**
     * Runs after binding is inflated, because initializers run in declaration order and the title
     * and label setters need binding.
     */
    init {
        context.obtainStyledAttributes(attrs, StyleableIds.LabeledTextView).withTypedArray {
            title = getString(StyleableIds.LabeledTextView_title)
            label = getString(StyleableIds.LabeledTextView_label)
        }
    }
}
