/*
 * Holds one product line of an order being edited: identity, availability, pricing, measure with
 * per-unit parameters, quantity and favorite flag, all immutable. OrderEditProductsMapper sends
 * only its id, measure and quantity in the request.
 */
package app.domain.model

import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.common.Hint

data class OrderEditProduct(
    val id: String,
    val article: String,
    val isAvailable: Boolean,
    val name: String,
    val price: Double,
    val oldPrice: Double,
    val percent: Int,
    val hint: Hint?,
    val measure: String,
    val weight: Double,
    val dailyLimit: Double?,
    val isDispPer100: Boolean,
    val units: Map<String, MeasureParams>,
    val avgWeight: Double,
    val pic: String?,
    val quantity: Double,
    val isFavorite: Boolean
)
