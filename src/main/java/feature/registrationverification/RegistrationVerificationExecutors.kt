package feature.registrationverification

import app.auth.CheckRegistrationUseCase
import app.auth.GetSessionUseCase
import app.dispatchers2.ThemeColors
import app.model3.AuthMethod
import app.mvi.exec.SuspendDelegationExecutor
import app.result.collect
import app.validation3.EmailValidator
import app.validation3.PhoneValidator
import mvi.store.Executor
import registration.RegistrationCheckResult
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.exception.EmailTakenException
import ru.caldefen.domain.exception.ExistingUserException
import ru.caldefen.domain.feature.auth.registration.store.RegistrationArgs
import ru.caldefen.domain.feature.auth.registrationverification.store.RegistrationVerificationStore

class RegistrationVerificationExecutors(
    private val checkRegistrationUseCase: CheckRegistrationUseCase,
    private val getAuthTypeUseCase: GetSessionUseCase,
    private val phoneValidator: PhoneValidator,
    private val emailValidator: EmailValidator,
    private val dispatchersProvider: ThemeColors
) {

    /**
     * Each call builds a fresh executor object, so no executor is shared between stores.
     */
    fun createExecutorFactory(): () -> Executor<
            RegistrationVerificationStore.Intent,
            RegistrationVerificationStore.Placeholder,
            RegistrationVerificationStore.State,
            RegistrationVerificationStore.Change,
            RegistrationVerificationStore.Effect> = {
        object : SuspendDelegationExecutor<
                RegistrationVerificationStore.Intent,
                RegistrationVerificationStore.Placeholder,
                RegistrationVerificationStore.State,
                RegistrationVerificationStore.Change,
                RegistrationVerificationStore.Effect>(dispatchersProvider) {

            override suspend fun handleIntent(
                intent: RegistrationVerificationStore.Intent,
                getState: () -> RegistrationVerificationStore.State
            ) {
                when (intent) {
                    RegistrationVerificationStore.Intent.OnBackClick -> {
                        onStateChanged(getState())
                    }
                    RegistrationVerificationStore.Intent.OnLoginClick -> {
                        sendAuthorizationResult()
                    }
                    is RegistrationVerificationStore.Intent.OnEmailChanged -> {
                        onEmailChanged(intent.email)
                    }
                    RegistrationVerificationStore.Intent.OnResendClick -> {
                        sendEffect(RegistrationVerificationStore.Effect.HideKeyboard)
                    }
                    RegistrationVerificationStore.Intent.OnNextClick -> {
                        sendEffect(RegistrationVerificationStore.Effect.Dismiss)
                    }
                    is RegistrationVerificationStore.Intent.OnPhoneChanged -> {
                        onPhoneChanged(intent.phone)
                    }
                }
            }

            private suspend fun sendAuthorizationResult() {
                val authType = getAuthTypeUseCase.execute(Unit)
                val state = stateProvider()
                val result = state.result
                // Every auth type other than SMS leads to the regular login screen, and the stored
                // result is passed on unchanged.
                if (authType == AuthMethod.SMS) {
                    sendEffect(RegistrationVerificationStore.Effect.NavigateToLoginBySmsScreen(result))
                } else {
                    sendEffect(RegistrationVerificationStore.Effect.NavigateToLoginScreen(result))
                }
            }

            private suspend fun onPhoneChanged(phone: String) {
                sendChange(RegistrationVerificationStore.Change.PhoneChanged(phone))
                // Hide a shown phone error once the number becomes valid
                if (phoneValidator.validate(phone) && stateProvider().isPhoneErrorVisible) {
                    sendChange(RegistrationVerificationStore.Change.PhoneNumberErrorVisibilityChanged(false))
                }
            }

            private suspend fun onEmailChanged(email: String?) {
                sendChange(RegistrationVerificationStore.Change.EmailChanged(email))
                // Typing never raises an email error; it can only clear one once the address is
                // valid. The VALIDATION error is set only by the submit check.
                if (!emailValidator.validate(email)) return
                sendChange(RegistrationVerificationStore.Change.EmailErrorChanged(RegistrationCheckResult.NONE))
            }

            private suspend fun onStateChanged(state: RegistrationVerificationStore.State) {
                // The phone is checked first, so if both fields are invalid only the phone error
                // shows. No registration request is sent until both pass.
                if (!phoneValidator.validate(state.phone)) {
                    sendChange(RegistrationVerificationStore.Change.PhoneNumberErrorVisibilityChanged(true))
                    return
                }
                if (!emailValidator.validate(state.email)) {
                    sendChange(
                        RegistrationVerificationStore.Change.EmailErrorChanged(RegistrationCheckResult.VALIDATION)
                    )
                    return
                }
                checkRegistration(state)
            }

            private suspend fun checkRegistration(state: RegistrationVerificationStore.State) {
                // The loader is shown before the request; every path below ends with it hidden
                // again.
                sendChange(RegistrationVerificationStore.Change.LoaderVisibilityChanged(true))
                // Phone, email and result come from the state passed in and are not re-read after
                // the request.
                val params = CheckRegistrationUseCase.Params(state.phone, state.email)
                val result = checkRegistrationUseCase.execute(params)
                result.collect(
                    { (token, usernameRequired) ->
                        sendEffect(
                            RegistrationVerificationStore.Effect.NavigateToRegistrationScreen(
                                RegistrationArgs(
                                    phone = state.phone,
                                    email = state.email,
                                    token = token.token,
                                    usernameRequired = usernameRequired,
                                    result = state.result
                                )
                            )
                        )
                    },
                    ::processRegistrationError
                )
                // On failure processError has already hidden the loader, so this is a repeat. On
                // success the navigation effect goes out before the loader is hidden.
                sendChange(RegistrationVerificationStore.Change.LoaderVisibilityChanged(false))
            }

            private suspend fun processRegistrationError(error: Throwable) {
                // Branches are tried in order, so any exception type that extends DomainException
                // must stay above that branch or it will never be reached.
                when(error) {
                    is ExistingUserException -> {
                        sendEffect(RegistrationVerificationStore.Effect.NavigateBack)
                    }
                    is EmailTakenException -> {
                        sendChange(
                            RegistrationVerificationStore.Change.EmailErrorChanged(RegistrationCheckResult.TAKEN)
                        )
                    }
                    is DomainException -> {
                        // A DomainException with a null or empty message also leads to the main
                        // screen.
                        if (error.message.isNullOrEmpty()) {
                            sendEffect(RegistrationVerificationStore.Effect.NavigateToMain)
                        }
                        // The generic error handling runs in both cases
                        processError(error)
                    }
                    else -> processError(error)
                }
            }

            /**
             * This replaces the base handling so that the loader is hidden before the error effect
             * is sent.
             */
            override suspend fun processError(error: Throwable) {
                sendChange(RegistrationVerificationStore.Change.LoaderVisibilityChanged(false))
                sendEffect(RegistrationVerificationStore.Effect.ProcessError(error))
            }
        }
    }
}
