/*
 * Holds the immutable display state for one purchase-history screen: texts, visibility flags, the
 * product list, string resource IDs and a loading flag. Every field has a default except the two
 * resource IDs, so callers must always supply screenTitleRes and repeatButtonTitleRes.
 */
package app.purchasehistory2

import ru.caldefen.presentation.model.PurchaseHistoryProductUiModel

data class PurchaseHistoryItemModel(
    val id: String = "",
    val canRepeat: Boolean = false,
    val address: String = "",
    val addressIsVisible: Boolean = false,
    val dateTime: String = "",
    val dateTimeIsVisible: Boolean = false,
    val price: String = "",
    val priceDecimal: String = "",
    val products: List<PurchaseHistoryProductUiModel> = emptyList(),
    val buyIsAvailable: Boolean = false,
    val screenTitleRes: Int,
    val repeatButtonTitleRes: Int,
    val isDeliveryTypeVisible: Boolean = false,
    val isLoading: Boolean = false
) {
    /**
     * Prints every field under the shorter name Model rather than the class name that the data
     * class would generate.
     */
    override fun toString(): String =
        "Model(id=$id, canRepeat=$canRepeat, address=$address, addressIsVisible=$addressIsVisible, " +
            "dateTime=$dateTime, dateTimeIsVisible=$dateTimeIsVisible, price=$price, " +
            "priceDecimal=$priceDecimal, products=$products, buyIsAvailable=$buyIsAvailable, " +
            "screenTitleRes=$screenTitleRes, repeatButtonTitleRes=$repeatButtonTitleRes, " +
            "isDeliveryTypeVisible=$isDeliveryTypeVisible, isLoading=$isLoading)"
}
