package app.order.ui

import app.model.HintUiModel

/**
 * Every field has a default, so VelriTraUiModel() builds an empty placeholder with a blank id,
 * zero prices and UNDEFINED measure.
 */
data class VelriTraUiModel(
    val id: String = "",
    val hint: HintUiModel? = null,
    val productPhoto: String = "",
    val discountAmount: Int = 0,
    val productName: String = "",
    val amount: Double = 0.0,
    val measureUiType: MeasureUiType = MeasureUiType.UNDEFINED,
    val price: Double = 0.0,
    val oldPrice: Double = 0.0,
    val currency: Currency = Currency.RUB
) {
    enum class Currency {
        RUB
    }

    /**
     * UNDEFINED is the default when no measure type is known.
     */
    enum class MeasureUiType {
        AMOUNT,
        WEIGHT_PER_100,
        WEIGHT,
        UNDEFINED;
    }
}
