/*
 * Purchase subtype holding price strings and products, all defaulting to empty.
 */
package ru.caldefen.domain.model.purchases

data class PurchaseFutureModel(
    val price: String = "",
    val priceDecimal: String = "",
    val products: List<PurchaseProductModel> = listOf()
): BasePurchaseModel()
