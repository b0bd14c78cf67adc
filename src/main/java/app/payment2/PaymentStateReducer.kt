package app.payment2

import ru.caldefen.domain.feature.payment.store.PaymentStore
import store2.Reducer

/**
 * reducer is responsible for updating the user interface state based on the update came from an executor
 */
class PaymentStateReducer : Reducer<PaymentStore.State, PaymentStore.News> {

    /**
     * Only url and canChangePayment change for InfoUpdated; every other field keeps its value
     * through copy.
     */
    override fun PaymentStore.State.reduce(result: PaymentStore.News): PaymentStore.State =
        when (result) {
            is PaymentStore.News.InfoUpdated -> with(result) {
                // url takes the news's url as it stands.
                this@reduce.copy(
                    url = url,
                    canChangePayment = canChangePayment
                )
            }
        }
}
