/*
 * Groups a cart's reference lists into four categories, each defaulting to an empty list.
 */
package app.model4

data class CartReferencesEntity(
    val payment: List<ReferenceEntity> = listOf(),
    val forStockPacker: List<ReferenceEntity> = listOf(),
    val additional: List<ReferenceEntity> = listOf(),
    val addParamsDelivery: List<ReferenceEntity> = listOf()
) : Entity
