/*
 * Applies each StateUpdate by copying State with only its matching field changed, so every other
 * field is carried over untouched.
 */
package app.zalmelia

import store2.Reducer
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore.State
import ru.caldefen.domain.feature.ixlevel.store.IxleVelStore.StateUpdate

class IxleVelReducer : Reducer<State, StateUpdate> {

    /**
     * The when is an expression with no else branch, so any new StateUpdate subtype must get a
     * branch here before this compiles.
     */
    override fun State.reduce(result: StateUpdate): State = when (result) {
        is StateUpdate.Loader -> {
            copy(
                isLoading = result.isVisible
            )
        }
        is StateUpdate.ShopQrPayloadUpdated -> {
            copy(
                payload = result.payload
            )
        }
        is StateUpdate.FlashButtonUpdate -> {
            copy(
                flashButtonEnable = result.isEnable
            )
        }
        is StateUpdate.FlashButtonVisibilityUpdate -> {
            copy(
                flashButtonVisible = result.isVisible
            )
        }
        is StateUpdate.CanStartScanSession -> {
            copy(
                canStartScanSession = result.canStartScanSession
            )
        }
    }

}
