/*
 * A checkable filter chip built on TintedCardView that inflates its own title, icon and badge
 * layout and reads their initial values from XML attributes. Assigning isChecked, including the
 * assignment made while reading attributes, hands the new state to the base class's
 * applyColorScheme, while setIconTint and setTextColor are the overridden hooks for recoloring the
 * inner views.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import app.binding.FilterButtonBinding
import app.di2.StyleableIds
import app.di2.Dimen

class FilterButton(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TintedCardView(context, attrs, defStyleAttr) {
    /**
     * The false initializer bypasses the setter, so no color scheme is applied until
     * applyAttributes assigns this property during construction.
     */
    var isChecked: Boolean = false
        set(value) {
            field = value
            applyColorScheme(value)
        }

    /**
     * Declared before the init block so the layout is already inflated when applyAttributes writes
     * into it.
     */
    private val binding = FilterButtonBinding.inflate(layoutInflater(), this)

    init {
        radius = resources.getDimension(Dimen.content_margin_12)
        applyAttributes(attrs)
    }

    fun setIcon(icon: Drawable?) {
        binding.title.visibility = View.VISIBLE
        binding.icon.setImageDrawable(icon)
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Icon and badge are only touched when the attribute is present, leaving the layout's own
        // defaults otherwise.
        context.obtainStyledAttributes(attrs, StyleableIds.FilterButton).withTypedArray {
            binding.title.text = getString(StyleableIds.FilterButton_title)

            if (hasValue(StyleableIds.FilterButton_icon)) {
                setIcon(getDrawable(StyleableIds.FilterButton_icon))
            }

            if (hasValue(StyleableIds.FilterButton_badge_text)) {
                setBadge(getString(StyleableIds.FilterButton_badge_text))
            }

            // Always assigned, even when the attribute is absent, so the setter applies the
            // unchecked scheme once at construction.
            isChecked = getBoolean(StyleableIds.FilterButton_checked, false)
        }
    }

    private fun setBadge(text: String?) {
        binding.badge.visibility = View.VISIBLE
        binding.badge.text = text
    }

    override fun setIconTint(tint: Int) {
        // MULTIPLY scales each icon pixel's color by the tint, so white areas take the tint color
        // and transparent areas stay transparent.
        binding.icon.setColorFilter(tint, PorterDuff.Mode.MULTIPLY)
    }

    override fun setTextColor(color: Int) {
        binding.title.setTextColor(color)
    }
}
