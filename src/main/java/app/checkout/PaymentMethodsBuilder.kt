/*
 * Turns the server's payment reference codes into selectable payment methods. buildPaymentMethods
 * maps each code to a PaymentCode, keeps the supported ones, may append one wallet entry, marks
 * the selection from the saved payment and then reads the selected type back out. Selection must
 * run after the wallet entry is added, so that entry can sit at index 0 or match the saved code.
 */
package app.checkout

import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.common.PaymentCode
import app.payment5.PaymentMethodModel
import app.payment5.PaymentMethodsModel
import app.payment5.PaymentType

class PaymentMethodsBuilder {

    companion object

    data class PaymentData(
        val totalPrice: Double = 0.0,
        val paymentReferences: List<Reference> = emptyList(),
        val payment: String = "",
        val isWalletPayNeedVerify: Boolean? = null,
        val promocode: String? = null,
        val change: String = ""
    )

    data class Params(
        val data: PaymentData,
        val googlePayAvailable: Boolean = false,
        val sberPayAvailable: Boolean = false
    )

    /**
     * Codes whose branch returns null are dropped by mapNotNull in buildPaymentMethods, so they
     * never reach the list.
     */
    private fun createPaymentMethod(code: PaymentCode): PaymentMethodModel? {
        return when (code) {
            PaymentCode.CASH -> PaymentMethodModel(PaymentType.CASH, code)
            PaymentCode.CARD -> PaymentMethodModel(PaymentType.CARD, code)
            PaymentCode.ONLINE -> PaymentMethodModel(PaymentType.ONLINE, code)
            PaymentCode.SBP -> PaymentMethodModel(PaymentType.SBP, code)
            PaymentCode.SBP_ONLINE -> null // Не используем эти типы
            PaymentCode.UNDEFINED -> null
        }
    }

    /**
     * An empty list or no selected entry gives UNDEFINED; with several selected, the earliest one
     * wins.
     */
    private fun selectPaymentType(methods: List<PaymentMethodModel>): PaymentType {
        return methods.firstOrNull { it.isSelected }?.type ?: PaymentType.UNDEFINED
    }

    // Selects the method matching the saved payment, or the first one if none is saved
    private fun applyPaymentReference(
        methods: List<PaymentMethodModel>,
        payment: String?
    ): List<PaymentMethodModel> {
        // A saved payment that matches no code leaves every entry unselected, so the reported type
        // becomes UNDEFINED; if the matching code appears more than once, every copy is selected.
        return methods.mapIndexed { i, pm ->
            if (!payment.isNullOrEmpty()) {
                pm.copy(
                    isSelected = pm.code.serverValue == payment
                )
            } else {
                pm.copy(
                    isSelected = i == 0
                )
            }
        }
    }

    fun buildPaymentMethods(parameters: Params): PaymentMethodsModel {
        val paymentReferences = parameters.data.paymentReferences.map { it.code }
            .map { PaymentCode.fromServerValue(it) }
        val methods = paymentReferences.mapNotNull {
            createPaymentMethod(it)
        }.toMutableList()

        val isHasOnlinePayment = methods.count { it.type == PaymentType.ONLINE } > 0

        // Wallet payments are offered only when online payment is available
        if (isHasOnlinePayment && parameters.googlePayAvailable) {
            // Google Pay takes precedence over SberPay, so at most one wallet entry is appended.
            methods.add(PaymentMethodModel(PaymentType.PAY))
        } else if (isHasOnlinePayment && parameters.sberPayAvailable) {
            // SBER_PAY reuses the ONLINE code, so if the saved payment equals ONLINE's server
            // value, both entries are selected and selectPaymentType reports ONLINE because it
            // comes first in the list.
            methods.add(PaymentMethodModel(PaymentType.SBER_PAY, PaymentCode.ONLINE))
        }

        val methodsWithSelection = applyPaymentReference(methods, parameters.data.payment)
        val selectedMethod = selectPaymentType(methodsWithSelection)

        return PaymentMethodsModel(
            totalPrice = parameters.data.totalPrice,
            methods = methodsWithSelection,
            selectedMethod = selectedMethod,
            isHasOnlinePayment = isHasOnlinePayment,
            isWalletPayNeedVerify = parameters.data.isWalletPayNeedVerify,
            promocodeName = parameters.data.promocode,
            change = parameters.data.change
        )
    }
}
