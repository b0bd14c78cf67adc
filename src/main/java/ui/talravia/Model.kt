/*
 * Immutable screen state for the product dialog, holding display-ready strings plus quantity,
 * price and a loading flag.
 */
package ui.talravia

import app.product.state.MeasureType

/**
 * Only price lacks a default, so every construction must supply it.
 */
data class Model(
    val id: Int = 0,
    val article: String = "",
    val name: String = "",
    val pictureUrl: String? = null,
    val amount: String = "",
    val quantity: Double = 0.0,
    val pricePerUnit: String = "",
    val totalPrice: String = "",
    val measureType: MeasureType = MeasureType.UNDEFINED,
    val markCodes: List<String> = emptyList(),
    val warningMessage: String = "",
    val price: Double,
    val isLoading: Boolean = false
)
