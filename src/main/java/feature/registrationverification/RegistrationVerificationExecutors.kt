/*
 * Builds the executor for the registration-verification store, turning screen intents into state
 * messages through dispatch and one-off screen effects through publish. Edits to the phone or
 * email store the new value and clear that field's error once the value is valid. Submit validates
 * the phone and then the email, and only when both pass does it call the registration check. A
 * successful check navigates to the registration screen with the entered contacts, while a failed
 * one is sorted by exception type into navigation, an email error or the generic error path, with
 * the loader message shown around the call.
 */
package feature.registrationverification

import app.auth.CheckRegistrationUseCase
import app.auth.GetSessionUseCase
import app.dispatchers2.AppDispatchers
import app.model3.AuthMethod
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import app.validation.EmailValidator
import app.validation.PhoneValidator
import registration.RegistrationCheckResult
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.exception.EmailTakenException
import ru.caldefen.domain.exception.ExistingUserException
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore
import store2.StoreExecutor

/**
 * Holds the use cases, validators and dispatchers that every executor built by the factory shares;
 * the executors themselves keep no fields.
 */
class RegistrationVerificationExecutors(
    private val checkRegistrationUseCase: CheckRegistrationUseCase,
    private val getAuthTypeUseCase: GetSessionUseCase,
    private val phoneValidator: PhoneValidator,
    private val emailValidator: EmailValidator,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Each call of the returned lambda creates a new executor object, so separate store instances
     * share only these constructor dependencies.
     */
    fun createExecutorFactory(): () -> StoreExecutor<
            RegistrationVerificationStore.Intent,
            RegistrationVerificationStore.Companion,
            RegistrationVerificationStore.State,
            RegistrationVerificationStore.Message,
            RegistrationVerificationStore.Effect> = {
        object : SuspendDelegationExecutor<
                RegistrationVerificationStore.Intent,
                RegistrationVerificationStore.Companion,
                RegistrationVerificationStore.State,
                RegistrationVerificationStore.Message,
                RegistrationVerificationStore.Effect>(dispatchersProvider) {

            override suspend fun handleIntent(
                intent: RegistrationVerificationStore.Intent,
                getState: () -> RegistrationVerificationStore.State
            ) {
                when (intent) {
                    // Done checks the fields and the registration.
                    RegistrationVerificationStore.Intent.SubmitClicked -> {
                        // The state snapshot taken at the click is what gets validated and sent,
                        // so edits made while the check is running don't reach this request.
                        onStateChanged(getState())
                    }
                    // Sent from the existing-user dialog: the user signs in instead.
                    RegistrationVerificationStore.Intent.RetryClicked -> {
                        sendAuthorizationResult()
                    }
                    is RegistrationVerificationStore.Intent.OnEmailChanged -> {
                        onEmailChanged(intent.email)
                    }
                    // Sent from the registration error dialog: the screen calls support.
                    RegistrationVerificationStore.Intent.ResendClicked -> {
                        publish(RegistrationVerificationStore.Effect.NavigateUp)
                    }
                    RegistrationVerificationStore.Intent.BackClicked -> {
                        publish(RegistrationVerificationStore.Effect.Dismiss)
                    }
                    is RegistrationVerificationStore.Intent.OnPhoneChanged -> {
                        onPhoneChanged(intent.phoneNumber)
                    }
                }
            }

            /**
             * Chooses the login route from the session's auth method: SMS goes to the SMS login
             * screen and any other value to the regular login screen, and both carry the state's
             * result through unchanged.
             */
            private suspend fun sendAuthorizationResult() {
                // The use case is invoked with Unit because it needs no input.
                val authType = getAuthTypeUseCase(Unit)
                val state = stateProvider()
                val result = state.result
                if (authType == AuthMethod.SMS) {
                    publish(RegistrationVerificationStore.Effect.NavigateToLoginBySmsScreen(result))
                } else {
                    publish(RegistrationVerificationStore.Effect.NavigateToLoginScreen(result))
                }
            }

            private suspend fun onPhoneChanged(phone: String) {
                // The new number is stored even when it is invalid; this path can only hide the
                // phone error, never show it.
                dispatch(RegistrationVerificationStore.Message.PhoneChanged(phone))
                // Hide a shown phone error once the number becomes valid
                if (phoneValidator.isValid(phone) && stateProvider().phoneNumberErrorIsVisible) {
                    dispatch(RegistrationVerificationStore.Message.PhoneNumberErrorVisibilityChanged(false))
                }
            }

            private suspend fun onEmailChanged(email: String) {
                dispatch(RegistrationVerificationStore.Message.EmailChanged(email))
                // An invalid email keeps whatever error is already shown; typing never raises a
                // new error, only submit does.
                if (!emailValidator.isValid(email)) return
                // NONE clears any email error, including TAKEN from an earlier check, as soon as
                // the text becomes valid.
                dispatch(RegistrationVerificationStore.Message.EmailErrorChanged(RegistrationCheckResult.NONE))
            }

            /**
             * Checks stop at the first failure: with both a bad phone and a bad email, only the
             * phone error appears, and the email error shows on a later submit once the phone
             * passes.
             */
            private suspend fun onStateChanged(state: RegistrationVerificationStore.State) {
                if (!phoneValidator.isValid(state.phoneNumber)) {
                    dispatch(RegistrationVerificationStore.Message.PhoneNumberErrorVisibilityChanged(true))
                    return
                }
                if (!emailValidator.isValid(state.email)) {
                    dispatch(
                        RegistrationVerificationStore.Message.EmailErrorChanged(RegistrationCheckResult.VALIDATION)
                    )
                    return
                }
                checkRegistration(state)
            }

            private suspend fun checkRegistration(state: RegistrationVerificationStore.State) {
                dispatch(RegistrationVerificationStore.Message.Loader(true))
                // Sends the same phone and email that were validated above, so the server checks
                // exactly what the user sees.
                val params = CheckRegistrationUseCase.Params(state.phoneNumber, state.email)
                val result = checkRegistrationUseCase(params)
                // The success value is destructured into a token object and a card flag; the
                // token's string and the state's result are forwarded to the registration screen.
                result.fold(
                    { (token, hasCard) ->
                        publish(
                            RegistrationVerificationStore.Effect.NavigateToRegistrationScreen(
                                RegistrationArgs(
                                    phoneNumber = state.phoneNumber,
                                    email = state.email,
                                    loymaxToken = token.token,
                                    hasCard = hasCard,
                                    result = state.result
                                )
                            )
                        )
                    },
                    { processRegistrationError(it) }
                )
                // On failure onError has already hidden the loader, so this is a repeat. On
                // success the navigation effect goes out before the loader is hidden.
                dispatch(RegistrationVerificationStore.Message.Loader(false))
            }

            /**
             * ExistingUserException and EmailTakenException don't reach onError, so for them the
             * loader is hidden only by the dispatch after fold in checkRegistration.
             */
            private suspend fun processRegistrationError(error: Throwable) {
                when(error) {
                    is ExistingUserException -> {
                        publish(RegistrationVerificationStore.Effect.NavigateBack)
                    }
                    is EmailTakenException -> {
                        dispatch(
                            RegistrationVerificationStore.Message.EmailErrorChanged(RegistrationCheckResult.TAKEN)
                        )
                    }
                    is DomainException -> {
                        // A DomainException with a null or empty message first publishes Completed
                        // and then goes through onError, so the screen receives Completed followed
                        // by ProcessError.
                        if (error.message.isNullOrEmpty()) {
                            publish(RegistrationVerificationStore.Effect.Completed)
                        }
                        // The generic error handling runs in both cases
                        onError(error)
                    }
                    else -> onError(error)
                }
            }

            /**
             * Hides the loader before publishing ProcessError so the error appears without a
             * spinner; processRegistrationError also calls it for general failures.
             */
            override suspend fun onError(error: Throwable) {
                dispatch(RegistrationVerificationStore.Message.Loader(false))
                publish(RegistrationVerificationStore.Effect.ProcessError(error))
            }
        }
    }
}
