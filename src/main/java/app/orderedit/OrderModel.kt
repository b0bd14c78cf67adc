package app.orderedit

import app.cart.model.CartProductUiModel
import java.time.LocalDateTime

/**
 * Every field has a default, so OrderModel() is a valid empty state. Text fields default to "" and the
 * isXVisible flags to false, so a price row stays hidden until it is set explicitly. A null
 * editExpirationTime means no expiry is held.
 */
data class OrderModel(
    val orderId: String = "",
    val editExpirationTime: LocalDateTime? = null,
    val fullNameRecipient: String = "",
    val phoneRecipient: String = "",
    val emailRecipient: String = "",
    val headerDelivery: String = "",
    val addressDelivery: String = "",
    val interval: String = "",
    val orderStatus: String = "",
    val paymentMethod: String = "",
    val products: List<CartProductUiModel> = listOf(),
    val productsCount: String = "",
    val productsPrice: String = "",
    val discount: String = "",
    val isDiscountVisible: Boolean = false,
    val deliveryPrice: String = "",
    val isDeliveryPriceVisible: Boolean = false,
    val overweightPrice: String = "",
    val isOverweightPriceVisible: Boolean = false,
    val weight: String = "",
    val oldPrice: String = "",
    val changedPrice: String = "",
    val totalPrice: String = "",
    val promo: String = "",
    val promoUiState: PromoUiState = PromoUiState.NOT_ENTERED,
    val additionalText: String = ""
) {
    /**
     * Promo state starts at NOT_ENTERED, separate from APPLIED and NOT_APPLIED, so a promo that
     * was never entered can be told apart from one that was rejected.
     */
    enum class PromoUiState {
        NOT_ENTERED,
        /** Промокод успешно принят */
        APPLIED,
        /** Промокод не принят */
        NOT_APPLIED
    }
}
