package app.paymentsuccess2

import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs.PaymentSuccessFlow
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.Result
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.State
import store.Reducer

class PaymentSuccessReducer : Reducer<State, Result> {
    override fun State.reduce(result: Result): State {
        // The when has no else branch, so a new Result subtype fails to compile until it is
        // handled here.
        return when (result) {
            is Result.Loader -> this.copy(loaderVisible = result.visible)
            is Result.InfoUpdated -> reduceArgs(this, result.args)
            is Result.OrderInfoFetched -> reduceLoaded(this, result)
            is Result.NotificationCheckFetched -> this.copy(notificationChecked = result.notificationChecked)
        }
    }

    /**
     * Only the notification flag and needPassport change; every other field keeps its current
     * value.
     */
    private fun reduceLoaded(state: State, result: Result.OrderInfoFetched): State {
        return with(state) {
            copy(
                notificationVisible = result.notificationVisible,
                needPassport = result.needPassport
            )
        }
    }

    /**
     * Overwrites orderPrice, needPassport and flow from the args, replacing any value set earlier.
     */
    private fun reduceArgs(state: State, args: PaymentSuccessArgs): State {
        return with(state) {
            args.run {
                // googlePayMessageVisible is true only for the three Google Pay flows listed; any
                // other flow, including a new one, sets it false.
                copy(
                    googlePayMessageVisible = flow in listOf(
                        PaymentSuccessFlow.GOOGLE_PAY,
                        PaymentSuccessFlow.SUBSCRIPTION_GOOGLE_PAY,
                        PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY,
                    ),
                    orderPrice = totalCost,
                    needPassport = isNeedPassport,
                    flow = flow
                )
            }
        }
    }
}
