/*
 * Lays three text views side by side, in the order whole price, fraction, unit, and setData copies
 * the model's three strings into them. Nothing is formatted here, so the model must already hold
 * display-ready text.
 */
package ru.caldefen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.cart.model.PricePerUnitUiModel

/**
 * Price of one unit in a row: whole part, fraction and the unit it is for.
 */
class PricePerUnitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val priceText = TextView(context)
    private val fractionText = TextView(context)
    private val measureText = TextView(context)

    init {
        // The order of the addView calls below is the order the parts appear along the row.
        orientation = HORIZONTAL
        addView(priceText)
        addView(fractionText)
        addView(measureText)
    }

    fun setData(model: PricePerUnitUiModel) {
        priceText.text = model.price
        fractionText.text = model.priceFractional
        measureText.text = model.measure
    }
}
