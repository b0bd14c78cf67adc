/*
 * Bundles one product's purchase-screen values into a single immutable record with no logic of its
 * own.
 */
package app.purchase

import app.model.HintUiModel
import app.product.state.MeasureType
import ru.caldefen.presentation.model.MeasureParamsUiModel

/**
 * As a data class, equals and hashCode compare every field, including the units map and quantity,
 * so changing any one field makes instances unequal; copy yields changed variants, and prices
 * appear both as String text and as Double amounts.
 */
data class PurchaseProductUiModel(
    val id: String,
    val name: String,
    val article: String,
    val price: String,
    val oldPrice: String,
    val percent: Int?,
    val hint: HintUiModel?,
    val isAvailable: Boolean,
    val isBuyInShop: Boolean,
    val measureType: MeasureType,
    val supportedBothMeasureType: Boolean,

    val oldPriceAmount: Double,
    val avgWeight: Double?,
    val priceAmount: Double,
    val priceWeight: Double,
    val oldPriceWeight: Double,
    val isProductWithZeroPrice: Boolean,
    val hasDiscount: Boolean,
    val isDispPer100: Boolean,
    val units: Map<String, MeasureParamsUiModel>,
    val isFavorite: Boolean,
    val photoUrl: String,
    val hidePrice: Boolean,
    val rating: Double?,
    val reviewsCount: Int,
    val quantity: Double,
)
