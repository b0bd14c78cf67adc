/*
 * Applies updates to the gift card store state. Reset and Clear set the loading flag.
 * UpdateInitData stores the receipt email and the SberPay flag, and filters the payment methods
 * already in state by the SBP online pay flag.
 */
package fenlerio

import store2.Reducer
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore
import ru.caldefen.domain.model.common.PaymentCode

internal class FenleRioReducer : Reducer<FenleRioStore.State, FenleRioStore.Update> {

    private fun filterPaymentMethods(
        currentPaymentMethods: List<PaymentCode>,
        isSbpOnlinePayFeatureEnabled: Boolean,
    ): List<PaymentCode> {
        // The filter works on a copy, so the list in the previous state is not changed. SBP_ONLINE
        // stays only when the flag is on; because remove drops the first match, only one
        // occurrence is removed.
        return currentPaymentMethods
            .toMutableList()
            .apply {
                if (!isSbpOnlinePayFeatureEnabled || !contains(PaymentCode.SBP_ONLINE)) remove(PaymentCode.SBP_ONLINE)
            }
    }

    /**
     * UpdateInitData filters the methods already in state, not a list carried by the message. The
     * result therefore depends on what the state held when it was created or restored.
     */
    override fun FenleRioStore.State.reduce(msg: FenleRioStore.Update): FenleRioStore.State {
        return when (msg) {
            // Reset and Clear only toggle loading: Reset turns it on before a request, Clear turns it
            // off after it, and neither touches the other fields.
            FenleRioStore.Update.Reset -> copy(isLoading = true)
            FenleRioStore.Update.Clear -> copy(isLoading = false)
            is FenleRioStore.Update.UpdateInitData -> copy(
                availablePaymentMethods = filterPaymentMethods(availablePaymentMethods, msg.isSbpOnlinePayFeatureEnabled),
                emailForReceipt = msg.email,
                isSberPayFeatureEnabled = msg.isSberPayFeatureEnabled,
            )
        }
    }
}
