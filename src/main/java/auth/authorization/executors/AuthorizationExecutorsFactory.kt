/*
 * Drives the authorization screen's form: user actions arrive in handleIntent, which routes each
 * to a private helper that updates state through dispatch of Input values or emits one-shot
 * Effects through publish. Continue validates the phone and the agreement checkbox, and only when
 * both pass does it run the user-exists check, whose result picks the next screen. The Loader flag
 * is raised before that check and lowered in both processUserRegistered and onError. The helpers
 * read current state through stateProvider, so values they see reflect earlier dispatches.
 */
package auth.authorization.executors

import app.auth.CheckIfUserExistsUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore
import store2.StoreExecutor
import app.validation.PhoneValidator

/**
 * Holds the shared collaborators; every executor built by createExecutor uses these same three
 * instances.
 */
class AuthorizationExecutorsFactory(
    private val checkIfUserExistsUseCase: CheckIfUserExistsUseCase,
    private val phoneValidator: PhoneValidator,
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Returns a factory function rather than an executor, so each call of that function builds a
     * fresh anonymous executor object over the shared dependencies.
     */
    fun createExecutor(): () -> StoreExecutor<
            AuthorizationStore.Action,
            AuthorizationStore.Defaults,
            AuthorizationStore.State,
            AuthorizationStore.Input,
            AuthorizationStore.Effect
            > = {


        object : SuspendDelegationExecutor<
                AuthorizationStore.Action,
                AuthorizationStore.Defaults,
                AuthorizationStore.State,
                AuthorizationStore.Input,
                AuthorizationStore.Effect
                >(dispatchersProvider = dispatchersProvider) {

            // Both error flags are dispatched on every click, so an error shown earlier is cleared
            // once its input becomes valid. For example, a valid phone with the box unchecked
            // dispatches phone error false and agreement error true, and no check runs.
            private suspend fun onContinueClick(phoneNumber: String, agreementIsChecked: Boolean) {
                val phoneIsValid = phoneValidator.isValid(phoneNumber)
                dispatch(AuthorizationStore.Input.PhoneNumberErrorChanged(!phoneIsValid))
                dispatch(AuthorizationStore.Input.AgreementErrorChanged(!agreementIsChecked))
                if (phoneIsValid && agreementIsChecked) {
                    checkRegistration(phoneNumber)
                }
            }

            // The phone error is only hidden here, never shown; clearing the field to empty leaves
            // a visible error in place.
            private suspend fun onPhoneNumberChanged(phoneNumber: String) {
                dispatch(AuthorizationStore.Input.PhoneNumberChanged(phoneNumber))
                if (phoneNumber.isNotEmpty() && stateProvider().phoneNumberErrorIsVisible) {
                    setErrorVisibility(false)
                }
            }

            // Only clears the agreement error, and only when it is visible and the box was just
            // checked; unchecking never raises it.
            private suspend fun onCheckboxChanged(isChecked: Boolean) {
                dispatch(AuthorizationStore.Input.CheckboxChanged(isChecked))
                if (stateProvider().agreementErrorIsVisible) {
                    if (isChecked) {
                        dispatch(AuthorizationStore.Input.AgreementErrorChanged(false))
                    }
                }

            }

            // Publishes registration navigation from whatever phone number and waitingResult the
            // state currently holds.
            private suspend fun emitFormState() {
                val state = stateProvider()

                state.run {
                    publish(
                        AuthorizationStore.Effect.NavigateToRegistrationScreen(
                            phoneNumber = phoneNumber,
                            waitingResult = waitingResult
                        )
                    )
                }
            }

            private suspend fun checkRegistration(phoneNumber: String) {
                // The loader is raised before the call and lowered in both the success and the
                // failure path, so every outcome of the check must pass through
                // processUserRegistered or onError or the loader stays visible.
                dispatch(AuthorizationStore.Input.Loader(true))
                checkIfUserExistsUseCase(CheckIfUserExistsUseCase.Params(phoneNumber))
                    .fold(
                        onSuccess = { processUserRegistered(it) },
                        onFailure = { onError(it) }
                    )
            }

            // Lowers the loader first, then reads the phone number from current state rather than
            // from the number that was checked. A registered user leads to ShowMelveNexScreen,
            // anyone else to OpenAgreement.
            private suspend fun processUserRegistered(isRegistered: Boolean) {
                dispatch(AuthorizationStore.Input.Loader(false))
                val state = stateProvider()
                if (isRegistered) {
                    publish(
                        AuthorizationStore.Effect.ShowMelveNexScreen(
                            phoneNumber = state.phoneNumber,
                            waitingResult = state.waitingResult,
                        )
                    )
                } else {
                    publish(AuthorizationStore.Effect.OpenAgreement)
                }
            }

            // Affects only the phone number error flag; the agreement error has its own dispatch.
            private suspend fun setErrorVisibility(needShowError: Boolean) {
                dispatch(AuthorizationStore.Input.PhoneNumberErrorChanged(needShowError))
            }

            // Each Action maps to exactly one helper or effect. OnLoginClicked reads getState
            // separately for each field, while the helpers read state through stateProvider
            // instead.
            override suspend fun handleIntent(
                intent: AuthorizationStore.Action,
                getState: () -> AuthorizationStore.State
            ) {
                when (intent) {
                    AuthorizationStore.Action.OnLoginClicked -> {
                        onContinueClick(
                            phoneNumber = getState().phoneNumber,
                            agreementIsChecked = getState().agreementIsChecked
                        )
                    }

                    AuthorizationStore.Action.OnRegisterClicked -> {
                        publish(AuthorizationStore.Effect.NavigateBack)
                    }

                    AuthorizationStore.Action.OnAgreementLinkClicked -> {
                        publish(AuthorizationStore.Effect.NavigateBack)
                    }

                    is AuthorizationStore.Action.OnPhoneNumberChanged -> {
                        onPhoneNumberChanged(intent.phoneNumber)
                    }

                    is AuthorizationStore.Action.OnCheckboxChanged -> {
                        onCheckboxChanged(intent.isChecked)
                    }

                    AuthorizationStore.Action.OnBackClicked -> {
                        publish(AuthorizationStore.Effect.DismissDialog)
                    }

                    AuthorizationStore.Action.OnScreenShown -> {
                        emitFormState()
                    }
                }
            }

            // Also the onFailure target of the existence check, so it must lower the loader before
            // reporting the error, matching the success path.
            override suspend fun onError(error: Throwable) {
                dispatch(AuthorizationStore.Input.Loader(false))
                publish(AuthorizationStore.Effect.ProcessError(error))
            }
        }
    }
}
