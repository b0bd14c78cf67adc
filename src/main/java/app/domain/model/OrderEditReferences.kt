/*
 * Groups four Reference lists (payment, forStockPacker, additional, addParamsDelivery), each
 * defaulting to an empty list.
 */
package app.domain.model

import ru.caldefen.domain.model.cart.Reference

data class OrderEditReferences(
    val payment: List<Reference> = emptyList(),
    val forStockPacker: List<Reference> = emptyList(),
    val additional: List<Reference> = emptyList(),
    val addParamsDelivery: List<Reference> = emptyList()
)
