/*
 * Carries one product of an order being edited as an immutable data class that implements Entity,
 * with every property defaulted.
 */
package app.model4

/**
 * Unlike hint and dailyLimit, pic is nullable but defaults to an empty string rather than null.
 */
data class OrderEditProductEntity(
    val id: String = "",
    val article: String = "",
    val isAvailable: Boolean = false,
    val name: String = "",
    val price: Double = 0.0,
    val oldPrice: Double = 0.0,
    val percent: Int = 0,
    val hint: HintEntity? = null,
    val measure: String = "",
    val weight: Double = 0.0,
    val dailyLimit: Double? = null,
    val isDispPer100: Boolean = false,
    val units: List<OrderEditUnitEntity> = emptyList(),
    val avgWeight: Double = 0.0,
    val pic: String? = "",
    val quantity: Double = 0.0,
    val isFavorite: Boolean = false,
): Entity
