/*
 * Builds the payment methods offered for an order and picks the selected one. execute fetches the
 * order's payments through the remote use case, turns each available server code into a
 * PaymentCode and then into a method model, and may append a SBER_PAY entry. It then flags one
 * entry as selected and reports that entry's type. markSelected must run before findSelected,
 * because findSelected reads the isSelected flags that markSelected sets.
 */
package app.orderpayment

import app.domain.base.ResultUseCase
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.orderpayments.OrderPaymentMethodModel
import ru.caldefen.domain.model.orderpayments.OrderPaymentMethodsModel
import app.orderpayment3.ChangeOrderPaymentsRemoteUseCase
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import payment3.PaymentMethod

public class OrderPaymentMethodScreenUseCase(
    private val getOrderPaymentsUseCase: ChangeOrderPaymentsRemoteUseCase,
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher,
) : ResultUseCase<OrderPaymentMethodScreenUseCase.Params, OrderPaymentMethodsModel>(coroutineDispatcher) {

    companion object

    public data class Params(val orderId: String)
    override suspend fun execute(parameters: Params): OrderPaymentMethodsModel {
        val orderPayments = getOrderPaymentsUseCase(
            ChangeOrderPaymentsRemoteUseCase.Params(
                orderId = parameters.orderId
            )
        )

        val supportedPaymentCodes = orderPayments.availablePayments.map { it.code }.map {
            PaymentCode.fromServerValue(it)
        }

        /**
         * Codes that createMethod maps to null (SBP_ONLINE and UNDEFINED) are dropped here. The
         * list is mutable so an extra entry can be appended below.
         */
        val paymentMethods: MutableList<OrderPaymentMethodModel> = supportedPaymentCodes
            .mapNotNull { createMethod(it) }
            .toMutableList()

        // SberPay is offered only when online payment is available and the feature check passes
        val onlinePaymentMethods = paymentMethods.count { it.type == PaymentMethod.ONLINE }
        if (onlinePaymentMethods > 0 && featureManager.isPinSet()) {
            val paymentMethod: OrderPaymentMethodModel = OrderPaymentMethodModel(
                type = PaymentMethod.SBER_PAY,
                code = PaymentCode.ONLINE
            )
            // Added last, so it is never picked by index when nothing was saved. Its code is
            // ONLINE, the same as the online entry, so a saved ONLINE selection marks both.
            paymentMethods.add(paymentMethod)
        }

        val itemsWithSelection: List<OrderPaymentMethodModel> = markSelected(
            models = paymentMethods,
            selectedItem = orderPayments.selectedPayment.serverValue
        )
        val selectedItem: PaymentMethod = findSelected(selectedMethods = itemsWithSelection)

        return OrderPaymentMethodsModel(
            methods = itemsWithSelection,
            selectedMethod = selectedItem,
        )
    }

    /**
     * With a non-empty selectedItem, every model whose code serverValue equals it is flagged, so
     * none or several may be selected. With null or empty, only index 0 is flagged, e.g. [CARD,
     * CASH] selects CARD.
     */
    private fun markSelected(models: List<OrderPaymentMethodModel>, selectedItem: String?): List<OrderPaymentMethodModel> {
        return models.mapIndexed { index, model ->
            if (selectedItem.isNullOrEmpty() == false) {
                model.copy(isSelected = model.code.serverValue == selectedItem)
            } else {
                model.copy(isSelected = index == 0)
            }
        }
    }

    private fun findSelected(selectedMethods: List<OrderPaymentMethodModel>) : PaymentMethod {
        // The first flagged entry wins, so ONLINE beats a later SBER_PAY with the same code. With
        // no flagged entry the result is UNDEFINED.
        return selectedMethods.find { it.isSelected }?.type ?: PaymentMethod.UNDEFINED
    }

    private fun createMethod(code: PaymentCode): OrderPaymentMethodModel? {
        return when(code) {
            PaymentCode.ONLINE -> OrderPaymentMethodModel(type = PaymentMethod.ONLINE, code = code)
            PaymentCode.CARD -> OrderPaymentMethodModel(type = PaymentMethod.CARD, code = code)
            PaymentCode.CASH -> OrderPaymentMethodModel(type = PaymentMethod.CASH, code = code)
            PaymentCode.SBP -> OrderPaymentMethodModel(type = PaymentMethod.SBP, code = code)
            PaymentCode.SBP_ONLINE,
            PaymentCode.UNDEFINED -> null
        }
    }
}
