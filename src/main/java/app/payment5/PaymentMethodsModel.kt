/*
 * Collects the payment step's state: total price, the available options, the chosen type
 * (UNDEFINED by default), flags for online payment and wallet verification, and an optional
 * promocode.
 */
package app.payment5

data class PaymentMethodsModel(
    val totalPrice: Double = 0.0,
    val methods: List<PaymentMethodModel> = emptyList(),
    val selectedMethod: PaymentType = PaymentType.UNDEFINED,
    val isHasOnlinePayment: Boolean = false,
    val isWalletPayNeedVerify: Boolean? = null,
    val promocodeName: String? = null,
    val change: String = "",
) {
    override fun toString() = "PaymentMethodsModel(totalPrice=$totalPrice, methods=$methods, " +
            "selectedMethod=$selectedMethod, isHasOnlinePayment=$isHasOnlinePayment, " +
            "isWalletPayNeedVerify=$isWalletPayNeedVerify, promocodeName=$promocodeName, change=$change)"
}
