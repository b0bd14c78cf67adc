/*
 * A CardView chip with a title and an optional icon, both read from XML attributes, where -1 means
 * there is no icon. Selection is passed on to the title and icon so their own state can follow it.
 * The outline uses the radius of the binding's root.
 */
package ru.caldefen.presentation.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import app.binding.ChipBinding
import res.R
import ru.caldefen.presentation.view.RoundRectOutlineProvider
import ru.caldefen.presentation.view.layoutInflater
import ru.caldefen.presentation.view.withTypedArray
import app.ui.loadResourceWithFade

class ChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding = ChipBinding.inflate(layoutInflater(), this, true)

    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    /**
     * Assigning -1 skips loading, so any image already shown stays in place.
     */
    var icon: Int = -1
        set(value) {
            field = value
            if (value != -1) binding.icon.loadResourceWithFade(value)
        }

    private var iconIsVisible: Boolean
        get() = binding.icon.isVisible
        set(value) {
            binding.icon.isVisible = value
        }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.ChipView, 0, 0).withTypedArray {
            title = getString(R.styleable.ChipView_title).orEmpty()
            icon = getResourceId(R.styleable.ChipView_icon, -1)
            // Icon visibility is decided only here in init, and later icon assignments do not
            // change it.
            iconIsVisible = icon != -1
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        outlineProvider = RoundRectOutlineProvider(w, h, binding.root.radius)
    }

    override fun setSelected(selected: Boolean) {
        // The children get the selected state before CardView handles it, so their selectors
        // switch together with the card.
        binding.title.isSelected = selected
        binding.icon.isSelected = selected
        super.setSelected(selected)
    }

    companion object
}
