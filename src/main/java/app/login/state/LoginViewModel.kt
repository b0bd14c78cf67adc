package app.login.state

import dispatchers.DefaultDispatchers
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import recovery.createPasswordRecoveryVerificationScreen
import ru.caldefen.domain.feature.auth.login.store.LoginStore
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginAction
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginLabel
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject
import support.GetSupportPhoneUseCase

/**
 * Binds LoginStore to the login view: view events become store actions, store state becomes
 * LoginState, and store labels become navigation or effects.
 */
class LoginViewModel(
    store: LoginStore,
    dispatchersProvider: DefaultDispatchers,
    private val getDefaultFeedbackPhoneUseCase: GetSupportPhoneUseCase,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter
) : DefaultBinder<LoginAction, LoginStore.State, LoginLabel, LoginEvent, LoginState, Any>(
    store, dispatchersProvider
) {
    /**
     * Effects outside LoginState, such as errors, messages and back navigation, are pushed here
     * for the view.
     */
    val events = StateSubject<LoginEffect>()

    /**
     * Forgot-password taps arrive as RetryClicked and reach the store as OnRecoverPasswordClicked.
     * The other events are paired exactly as listed.
     */
    override val eventMapper: suspend (LoginEvent) -> LoginAction = {
        when (it) {
            LoginEvent.DismissClicked -> LoginAction.OnRetryClicked
            LoginEvent.CancelClicked -> LoginAction.OnBackClicked
            LoginEvent.SubmitClicked -> LoginAction.OnLoginClicked
            is LoginEvent.PasswordChanged -> LoginAction.OnPasswordChanged(it.password)
            is LoginEvent.PhoneNumberChanged -> LoginAction.OnPhoneNumberChanged(it.phoneNumber)
            LoginEvent.RetryClicked -> LoginAction.OnRecoverPasswordClicked
        }
    }

    override val modelTransformer: suspend (LoginStore.State) -> LoginState = {
        LoginState(
            phoneNumberErrorIsVisible = it.phoneNumberErrorIsVisible,
            passwordErrorIsVisible = it.passwordErrorIsVisible,
            isLoading = it.isLoading
        )
    }

    override fun handleLabel(label: LoginLabel) {
        when (label) {
            is LoginLabel.BackToMain -> {
                // The result is posted under its own key before the root screen is replaced. A
                // null result posts nothing.
                label.result?.let { router.setResult(it.key, it) }
                router.newRootScreen(openMainScreen())
            }

            LoginLabel.IdleEffect -> router.finish()
            LoginLabel.ResetEffect -> events.onNext(LoginEffect.NavigateBack)
            // Opens the dialler with the support phone number from the use case.
            LoginLabel.DismissEffect -> router.navigate(
                ExternalNavigation.dialCommand(getDefaultFeedbackPhoneUseCase.getPhone(Unit))
            )
            is LoginLabel.NavigateToPasswordRecovery -> router.navigate(
                createPasswordRecoveryVerificationScreen(
                    PasswordRecoveryVerificationArgs(
                        label.phoneNumber,
                        label.result
                    )
                )
            )

            is LoginLabel.ProcessError -> events.onNext(
                LoginEffect.ShowError(
                    errorHandler.handle(label.error)
                )
            )

            is LoginLabel.ShowMessage -> events.onNext(LoginEffect.ShowMessage(label.message))
        }
    }
}
