package app.payment2

import ru.caldefen.domain.feature.payment.store.PaymentStore
import store.Reducer

/**
 * reducer is responsible for updating the user interface state based on the update came from an executor
 */
internal class PaymentStateReducer : Reducer<PaymentStore.State, PaymentStore.News> {

    /**
     * Only infoPayType and canChangePayment change for InfoUpdated; every other field keeps its
     * value through copy.
     */
    override fun PaymentStore.State.reduce(result: PaymentStore.News): PaymentStore.State =
        when (result) {
            is PaymentStore.News.InfoUpdated -> with(result) {
                // infoPayType takes url2 from the news as it stands.
                this@reduce.copy(
                    infoPayType = url2,
                    canChangePayment = isCanChangePayment
                )
            }
        }
}
