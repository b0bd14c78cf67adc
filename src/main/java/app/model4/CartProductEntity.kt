/*
 * Carries one cart product as an immutable data class that implements Entity, with a default for
 * every property.
 */
package app.model4

/**
 * Hint, dailyLimit, pic and the availableFrom/availableTo pair default to null; every other field
 * defaults to an empty string or list, zero or false.
 */
data class CartProductEntity(
    val id: String = "",
    val article: String = "",
    val name: String = "",
    val price: Double = 0.0,
    val oldPrice: Double = 0.0,
    val percent: Int = 0,
    val hint: HintEntity? = null,
    val measure: String = "",
    val weight: Double = 0.0,
    val dailyLimit: Double? = null,
    val avgWeight: Double = 0.0,
    val units: List<CartProductUnitEntity> = emptyList(),
    val pic: String? = null,
    val quantity: Double = 0.0,
    val isFavorite: Boolean = false,
    val availability: String = "",
    val availableFrom: String? = null,
    val availableTo: String? = null,
): Entity
