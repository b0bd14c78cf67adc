/*
 * Folds PaymentSuccessStore results into State by copying only the fields each result carries.
 * Loader and NotificationCheckFetched each set one flag. OrderInfoFetched sets notification
 * visibility and passport need. InfoUpdated takes the flow, total cost and passport need from the
 * screen args and derives the Google Pay message flag from the flow.
 */
package app.paymentsuccess2

import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs.PaymentSuccessFlow
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.Result
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore.State
import store2.Reducer

class PaymentSuccessReducer : Reducer<State, Result> {
    override fun State.reduce(msg: Result): State {
        return when (msg) {
            is Result.Loader -> this.copy(isLoading = msg.isVisible)
            is Result.InfoUpdated -> reduceArgs(this, msg.args)
            is Result.OrderInfoFetched -> reduceLoaded(this, msg)
            is Result.NotificationCheckFetched -> this.copy(notificationIsChecked = msg.notificationIsChecked)
        }
    }

    private fun reduceLoaded(state: State, result: Result.OrderInfoFetched): State {
        // isNeedPassport is written here and in reduceArgs, so whichever of OrderInfoFetched or
        // InfoUpdated is reduced last decides its value.
        return with(state) {
            copy(
                notificationIsVisible = result.notificationIsVisible,
                isNeedPassport = result.isNeedPassport
            )
        }
    }

    private fun reduceArgs(state: State, args: PaymentSuccessArgs): State {
        return with(state) {
            args.let { args ->
                copy(
                    googlePayMessageIsVisible = args.flow in listOf(
                        PaymentSuccessFlow.GOOGLE_PAY,
                        PaymentSuccessFlow.SUBSCRIPTION_GOOGLE_PAY,
                        PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY,
                    ),
                    orderPrice = args.totalCost,
                    isNeedPassport = args.isNeedPassport,
                    payloadFlow = args.flow
                )
            }
        }
    }
}
