/*
 * Turns actions of the password recovery verification store into state updates and one-off
 * effects. The factory holds the phone validator and the recovery SMS use case, and each executor
 * built by the returned lambda reaches them through its factory reference. Back and Continue only
 * publish Closed or Finished. A phone change stores the number and may clear a shown error. Resend
 * validates the stored number, then calls the use case with the loader on and publishes
 * PhoneVerified or ProcessError.
 */
package app.passwordrecovery.verification

import app.auth.FetchRecoverySmsUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import app.validation.PhoneValidator
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationStore
import store2.StoreExecutor

class PasswordRecoveryVerificationExecutorsFactory(
    dispatchersProvider: AppDispatchers,
    private val fetchRecoverySmsUseCase: FetchRecoverySmsUseCase,
    private val phoneValidator: PhoneValidator,
) {
    private val dispatchers = dispatchersProvider
    /**
     * Returns a lambda rather than an executor, so each call of it builds a fresh executor sharing
     * this factory's dependencies and dispatchers.
     */
    fun create(): () -> StoreExecutor<
        PasswordRecoveryVerificationStore.Action,
        PasswordRecoveryVerificationStore.Companion,
        PasswordRecoveryVerificationStore.State,
        PasswordRecoveryVerificationStore.Update,
        PasswordRecoveryVerificationStore.Effect,
        > = {
        PasswordRecoveryExecutor(this, dispatchers)
    }

    private class PasswordRecoveryExecutor(
        private val factory: PasswordRecoveryVerificationExecutorsFactory,
        dispatchers: AppDispatchers
    ) :
        SuspendDelegationExecutor<PasswordRecoveryVerificationStore.Action, PasswordRecoveryVerificationStore.Companion, PasswordRecoveryVerificationStore.State, PasswordRecoveryVerificationStore.Update, PasswordRecoveryVerificationStore.Effect>(
            dispatchers
        ) {

        override suspend fun handleIntent(
            intent: PasswordRecoveryVerificationStore.Action,
            getState: () -> PasswordRecoveryVerificationStore.State
        ) {
            when (intent) {
                PasswordRecoveryVerificationStore.Action.Back -> {
                    publish(PasswordRecoveryVerificationStore.Effect.Closed)
                }
                is PasswordRecoveryVerificationStore.Action.OnPhoneChanged -> {
                    onPhoneChange(intent.phone)
                }
                PasswordRecoveryVerificationStore.Action.Continue -> {
                    publish(PasswordRecoveryVerificationStore.Effect.Finished)
                }
                is PasswordRecoveryVerificationStore.Action.Resend -> {
                    // The number checked is the one last stored by OnPhoneChanged, read from
                    // current state. PhoneError is dispatched before the early return, so a valid
                    // number clears the flag and an invalid one sets it.
                    val isError = !factory.phoneValidator.isValid(getState().phoneNumber)
                    dispatch(PasswordRecoveryVerificationStore.Update.PhoneError(isError))
                    if (isError) return
                    // getState() is called again after the PhoneError dispatch, so the state
                    // passed on carries the updated error flag.
                    processPasswordRecovery(getState())
                }
            }
        }

        private suspend fun processPasswordRecovery(state: PasswordRecoveryVerificationStore.State) {
            dispatch(PasswordRecoveryVerificationStore.Update.Loader(true))
            factory.fetchRecoverySmsUseCase(
                FetchRecoverySmsUseCase.Params(
                    state.phoneNumber
                )
            ).fold(
                onSuccess = {
                    sendSms(state.phoneNumber)
                },
                onFailure = { onError(it) }
            )
            // This runs after both outcomes, so on failure the loader is switched off twice: once
            // in onError and again here.
            dispatch(PasswordRecoveryVerificationStore.Update.Loader(false))
        }

        private suspend fun sendSms(phone: String) {
            // The phone comes from the state captured before the use case call, while result is
            // read from state again at publish time.
            publish(
                PasswordRecoveryVerificationStore.Effect.PhoneVerified(
                    phone,
                    stateProvider().result
                )
            )
        }

        private suspend fun onPhoneChange(phoneNumber: String) {
            dispatch(PasswordRecoveryVerificationStore.Update.InfoUpdated(phoneNumber))
            // The error flag is only cleared here, never set. If the flag is true and the new
            // number is valid, PhoneError(false) is dispatched. If the flag is false, validation
            // is skipped, so an invalid number stays unflagged until the next Resend.
            if (!stateProvider().havePhoneNumberError) return
            if (factory.phoneValidator.isValid(phoneNumber))
                dispatch(PasswordRecoveryVerificationStore.Update.PhoneError(false))
        }

        /**
         * Hides the loader and reports the failure as a ProcessError effect carrying the original
         * throwable.
         */
        override suspend fun onError(error: Throwable) {
            dispatch(PasswordRecoveryVerificationStore.Update.Loader(false))
            publish(PasswordRecoveryVerificationStore.Effect.ProcessError(error))
        }
    }

}
