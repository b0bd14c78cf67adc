/*
 * Groups ReferenceUiModel lists for four cart fields into one immutable value, with each list
 * defaulting to empty so a bare CartReferencesUiModel() needs no arguments.
 */
package app.cart.model

import ru.caldefen.presentation.model.cart.ReferenceUiModel

data class CartReferencesUiModel(
    val payment: List<ReferenceUiModel> = emptyList(),
    val forStockPacker: List<ReferenceUiModel> = emptyList(),
    val additional: List<ReferenceUiModel> = emptyList(),
    val addParamsDelivery: List<ReferenceUiModel> = emptyList()
)
