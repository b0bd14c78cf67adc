/*
 * A card-style toggle label whose text, text color, stroke and fill switch between a selected and
 * an unselected set. Kotlin builds the binding and the default colors and texts in declaration
 * order before the init block runs. The init block then rounds the card and lets layout attributes
 * override those defaults. Reading the attributes ends in setChecked, which applies the chosen
 * look. Attaching to a window applies the look again from the stored state.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.binding.ViewSelectableTextBinding
import kotlin.math.min
import app.di2.AttrIds
import app.di2.StyleableIds
import app.di2.ColorIds
import app.di2.Dimen
import app.di2.ResourceIds
import app.ui.getColorFromAttr

class SelectableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with this view as its parent, so the card and title become its
     * children.
     */
    private val binding = ViewSelectableTextBinding.inflate(layoutInflater(), this)

    /**
     * Null means no state was ever set; the unchecked look is used for it when the view attaches.
     */
    private var checked: Boolean? = null

    fun setChecked(value: Boolean?) {
        checked = value
        // A null value clears the stored state but leaves the current look unchanged.
        value?.let { updateAppearance(value) }
    }

    // region Fields
    private var unselectedStrokeColor: Int =
        getColorCompat(ColorIds.spar_color_prime_dark_color)
    private var selectedStrokeColor: Int =
        getColorCompat(ColorIds.spar_color_prime_dark_color)
    private var unselectedFillColor: Int =
        context.getColorFromAttr(AttrIds.colorTextStaticWhite1)
    private var selectedFillColor: Int = getColorCompat(ColorIds.spar_color_prime_dark_color)
    private var unselectedTextColor: Int =
        getColorCompat(ColorIds.spar_color_prime_dark_color)
    private var selectedTextColor: Int = context.getColorFromAttr(AttrIds.colorTextStaticWhite1)
    private var unselectedText: String? = getStringRes(ResourceIds.selectable_text_default_unselect)
    private var selectedText: String? = getStringRes(ResourceIds.selectable_text_default_select)
    // endregion

    init {
        // The card is measured with no constraints to find its natural height before any real
        // layout has happened.
        binding.cardRoot.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val h = binding.cardRoot.measuredHeight
        // The radius is capped at half the natural height, so a short card becomes a pill. For
        // example, a 24px default radius on a 40px-high card gives 20px.
        val radius = min(resources.getDimension(Dimen.selectable_text_default_radius), (h / 2).toFloat())
        binding.cardRoot.radius = radius
        // This must come after the field defaults, because each attribute that is missing falls
        // back to them or to the same resource values.
        readStyledAttributes(attrs)
    }

    private fun updateAppearance(checked: Boolean) {
        binding.title.text = if (checked) selectedText else unselectedText
        binding.title.setTextColor(if (checked) selectedTextColor else unselectedTextColor)
        binding.cardRoot.strokeColor = if (checked) selectedStrokeColor else unselectedStrokeColor
        binding.cardRoot.setCardBackgroundColor(if (checked) selectedFillColor else unselectedFillColor)
    }

    private fun readStyledAttributes(attrs: AttributeSet?) {

        context
            .obtainStyledAttributes(attrs, StyleableIds.SelectableTextView)
            .withTypedArray {
                unselectedStrokeColor = getColor(
                    StyleableIds.SelectableTextView_unselectedStrokeColor,
                    getColorCompat(ColorIds.spar_color_prime_dark_color))
                selectedStrokeColor = getColor(
                    StyleableIds.SelectableTextView_selectedStrokeColor,
                    getColorCompat(ColorIds.spar_color_prime_dark_color))
                unselectedFillColor = getColor(
                    StyleableIds.SelectableTextView_unselectedFillColor,
                    context.getColorFromAttr(AttrIds.colorTextStaticWhite1))
                selectedFillColor = getColor(
                    StyleableIds.SelectableTextView_selectedFillColor,
                    getColorCompat(ColorIds.spar_color_prime_dark_color))
                unselectedTextColor = getColor(
                    StyleableIds.SelectableTextView_unselectedTextColor,
                    getColorCompat(ColorIds.spar_color_prime_dark_color)
                )
                selectedTextColor = getColor(
                    StyleableIds.SelectableTextView_selectedTextColor,
                    context.getColorFromAttr(AttrIds.colorTextStaticWhite1)
                )
                // Each text is replaced only when its attribute is present, so the default strings
                // stay otherwise.
                if (hasValue(StyleableIds.SelectableTextView_selectedText)) {
                    selectedText = getString(StyleableIds.SelectableTextView_selectedText)
                }
                if (hasValue(StyleableIds.SelectableTextView_unselectedText)) {
                    unselectedText = getString(StyleableIds.SelectableTextView_unselectedText)
                }
                // When the attribute is absent, this stores false and applies the unselected look,
                // so checked is never null after construction.
                setChecked(getBoolean(
                    StyleableIds.SelectableTextView_checked, false
                ))
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        clipChildren = false
        clipToPadding = false
        // The look is applied again from the stored state, falling back to unchecked while the
        // state is still null.
        updateAppearance(checked ?: false)
    }

    /**
     * The title set here lasts only until the next setChecked with a non-null value or the next
     * attach, which restore the selected or unselected text.
     */
    fun setTitle(title: String?) {
        binding.title.text = title
    }
}
