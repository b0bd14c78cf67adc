package priretia

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result as Outcome
import app.result.fold
import app.usecase.common.ResetRatingCounterUseCase
import app.usecase.common.UpdateRatingCounterUseCase
import app.usecase2.GetLocalUserUseCase
import app.usecase2.ReceiveDigitalChecksUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.priretia.store.PrireTiaStore
import ru.caldefen.domain.model.user.User
import kotlin.coroutines.cancellation.CancellationException

/**
 * Holds the use cases and dispatchers shared by every executor it creates; each executor reaches
 * them through the inner-class link to this instance.
 */
class PrireTiaExecutors(
    private val disablePrireTiaUseCase: ResetRatingCounterUseCase,
    private val receiveDigitalChecksUseCase: ReceiveDigitalChecksUseCase,
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val updateNextRateDateUseCase: UpdateRatingCounterUseCase,
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Returns a factory instead of an executor, so each call of the lambda builds a fresh
     * PrireTiaExecutor tied to the same use cases and dispatchers.
     */
    fun createExecutor(): () -> StoreExecutor<PrireTiaStore.Intent, PrireTiaStore.Marker, PrireTiaStore.State, PrireTiaStore.Update, PrireTiaStore.Effect> =
        { PrireTiaExecutor(dispatchersProvider) }

    inner class PrireTiaExecutor(dispatchers: AppDispatchers) :
        SuspendDelegationExecutor<PrireTiaStore.Intent, PrireTiaStore.Marker, PrireTiaStore.State, PrireTiaStore.Update, PrireTiaStore.Effect>(
            dispatchers
        ) {

        /**
         * Refresh runs the counter update and then dismisses, Back only dismisses, the checkbox
         * intent saves the preference, and any other intent is ignored.
         */
        override suspend fun handleIntent(intent: PrireTiaStore.Intent, getState: () -> PrireTiaStore.State) {
            when (intent) {
                PrireTiaStore.Intent.Refresh        -> disablePrireTia()

                PrireTiaStore.Intent.Back           -> publish(PrireTiaStore.Effect.Dismissed)
                is PrireTiaStore.Intent.OnReceiveDigitalChecksChecked -> onReceiveDigitalChecksChecked(intent.isChecked)
                else -> Unit
            }
        }

        override suspend fun handleAction(action: PrireTiaStore.Marker, getState: () -> PrireTiaStore.State) {

        }

        /**
         * Dismissed is published only after the update call returns, so a throw from that call
         * leaves the screen open.
         */
        private suspend fun disablePrireTia() {
            updateNextRateDateUseCase(Unit)
            publish(PrireTiaStore.Effect.Dismissed)
        }

        // Locks the switch while the preference is saved, then unlocks it whatever the outcome.
        private suspend fun onReceiveDigitalChecksChecked(isChecked: Boolean) {
            dispatch(PrireTiaStore.Update.UpdateInfo(isLoading = true, switchTaltevanIsEnabled = false))
            val result = try {
                // The cached user is read before the preference is saved. A throw from either call
                // other than cancellation becomes a failure, so the success path never runs with a stale pair.
                val user = getCachedUserUseCase.execute(Unit)
                receiveDigitalChecksUseCase(ReceiveDigitalChecksUseCase.Params(isChecked))
                // The pair holds the user read before the save and the requested flag, not a value
                // returned by the save.
                Outcome.success(user to isChecked)
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation from becoming a failure result, and it also skips
                // the final unlock dispatch below.
                throw e
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            result.fold(
                onSuccess = { handleReceiveDigitalChecks(it) },
                onFailure = { handleError(it) },
            )
            // After the success or failure handler returns, the switch is unlocked and loading is
            // cleared.
            dispatch(PrireTiaStore.Update.UpdateInfo(isLoading = false, switchTaltevanIsEnabled = true))
        }

        private suspend fun handleReceiveDigitalChecks(data: Pair<User, Boolean>) {
            val(user, chked) = data
            // With chked true and a non-empty email, the counter reset runs and the dialog shows
            // that email. Unchecking the switch, or an empty email, saves the preference but shows
            // no dialog.
            if (chked && user.email.isNotEmpty()) {
                disablePrireTiaUseCase(Unit)
                publish(PrireTiaStore.Effect.SuccessDialog(email = user.email))
            }
        }
    }
}
