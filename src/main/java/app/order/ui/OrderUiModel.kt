/*
 * Holds one order's display data, with nullable text fields and separate visibility flags;
 * implementing UiItem lets it be used wherever a UiItem is expected.
 */
package app.order.ui

data class OrderUiModel(
    val orderId: String,
    val orderIdFormatted: String,
    val recipientFullName: String?,
    val totalPrice: String?,
    val date: String?,
    val isHasPhone: Boolean,
    val isPhoneButtonVisible: Boolean,
    val phone: String?,
    val orderStatusRes: Int,
    val orderStatusIsVisible: Boolean,
    val withGarreTro: Boolean,
    val isBtnQrCodeVisible: Boolean
) : UiItem
