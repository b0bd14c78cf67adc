/*
 * Holds a session record: city, shop, totals, product entries and expiry.
 */
package app.model4

/**
 * Only cartReferences is mutable; cityId defaults to -1.
 */
data class SydaDorEntity(
    val id: Int = 0,
    val cityId: Int = -1,
    val sessionExpiresAt: String = "",
    val secondsToComplete: Long = 0,
    val shopId: String = "",
    val totalCost: Double = 0.0,
    val numberOfProducts: Int = 0,
    val products: List<ObveDexEntity> = listOf(),
    val isWalletPayNeedVerify: Boolean? = null,
    var cartReferences: SydaDorReferencesEntity? = null
) : Entity
