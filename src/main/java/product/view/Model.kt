/*
 * Holds one immutable snapshot of what a product screen shows, with prices already split into
 * whole and decimal strings and each optional section paired with a visibility flag.
 */
package product.view

import app.product.state.MeasureType
import ru.caldefen.presentation.view.LoadingState

/**
 * Amount, step, minAmount and measure describe the chosen quantity; enableDecrease is stored as
 * its own flag rather than computed from them here.
 */
data class Model(
    val isLoading: Boolean,
    val productIsVisible: Boolean,
    val name: String,
    val article: String,
    val description: String,
    val descriptionIsVisible: Boolean,
    val photoUrl: String,
    val pricePerUnitWholePart: String,
    val pricePerUnitDecimalPart: String,
    val totalPriceWholePart: String,
    val totalPriceDecimalPart: String,
    val weightFormatted: String,
    val weightPerUnitIsVisible: Boolean,
    val fats: Double,
    val fatsIsVisible: Boolean,
    val proteins: Double,
    val proteinsIsVisible: Boolean,
    val carbs: Double,
    val carbsIsVisible: Boolean,
    val energyIsVisible: Boolean,
    val energy: Double,
    val enableDecrease: Boolean,
    val buyState: LoadingState,
    val amount: Double,
    val measure: MeasureType,
    val step: Double,
    val minAmount: Double
)
