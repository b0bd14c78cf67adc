/*
 * Holds four lists of reference entries for editing an order, each empty by default.
 */
package app.model4

data class OrderEditReferencesEntity(
    val payment: List<ReferenceEntity> = listOf(),
    val forStockPacker: List<ReferenceEntity> = listOf(),
    val additional: List<ReferenceEntity> = listOf(),
    val addParamsDelivery: List<ReferenceEntity> = listOf()
) : Entity
