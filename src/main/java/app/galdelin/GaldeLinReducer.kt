/*
 * Turns each store update into a new state by copying the current one and replacing only the
 * fields that update carries, leaving every other field as it was. Payment-method flags live
 * inside availablePaymentMethods, so those updates copy that nested value as well instead of
 * replacing it.
 */
package app.galdelin

import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.presentation.model.zalmelia.ordering.AvailablePaymentMethods
import store2.Reducer

class GaldeLinReducer : Reducer<GaldeLinStore.State, GaldeLinStore.Update> {
    override fun GaldeLinStore.State.reduce(result: GaldeLinStore.Update): GaldeLinStore.State =
        when (result) {
            is GaldeLinStore.Update.Loader -> copy(isLoading = result.isVisible)
            is GaldeLinStore.Update.GPayAvailableUpdated -> copy(
                availablePaymentMethods = availablePaymentMethods.copy(gPayAvailable = result.googlePayAvailable),
                googlePayAvailable = result.payAvailable
            )

            is GaldeLinStore.Update.CartUpdated -> copy(cartModel = result.model)
            is GaldeLinStore.Update.ZalmeLiaFinishSessionUpdated -> copy(
                finishSessionModel = result.model
            )

            is GaldeLinStore.Update.PayButtonUpdated ->
                copy(payButtonIsEnabled = result.payButtonIsEnabled)

            is GaldeLinStore.Update.SberInstalledUpdated -> copy(isSberInstalled = result.isInstalled)
            is GaldeLinStore.Update.SbpAvailableUpdated -> copy(
                availablePaymentMethods = availablePaymentMethods.copy(sbpAvailable = result.isSbpAvailable)
            )

            is GaldeLinStore.Update.SberPayAvailableUpdated -> copy(
                availablePaymentMethods = availablePaymentMethods.copy(
                    sberPayAvailable = result.isSberPayAvailable
                )
            )
        }
}
