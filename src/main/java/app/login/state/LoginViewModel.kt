/*
 * Connects LoginStore to LoginPresenter through DefaultBinder: eventMapper turns view events into
 * store actions, modelTransformer reduces store state to the three-flag Model, and handleLabel
 * turns store effects into router navigation or into entries on the events subject. LoginLabel is
 * an import alias of the store's LoginEffect and is distinct from the local LoginEffect sent
 * through events.
 */
package app.login.state

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.passwordrecovery.verification2.createScreen as createPasswordRecoveryVerificationScreen
import ru.caldefen.domain.feature.auth.login.store.LoginStore
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginAction
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginEffect as LoginLabel
import ru.caldefen.domain.feature.passwordrecoveryverification.store.PasswordRecoveryVerificationArgs
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject
import support.GetSupportPhoneUseCase

class LoginViewModel(
    store: LoginStore,
    dispatchersProvider: DispatchersProvider,
    private val getDefaultFeedbackPhoneUseCase: GetSupportPhoneUseCase,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter
) : DefaultBinder<LoginAction, LoginStore.State, LoginLabel, LoginEvent, Model, LoginPresenter>(
    store, dispatchersProvider
) {
    /**
     * Carries the effects the router does not handle: back navigation, errors and messages.
     */
    val events = StateSubject<LoginEffect>()

    override fun eventMapper(): suspend (LoginEvent) -> LoginAction = {
        when (it) {
            LoginEvent.DismissClicked -> LoginAction.OnRetryClicked
            LoginEvent.CancelClicked -> LoginAction.OnBackClicked
            LoginEvent.SubmitClicked -> LoginAction.OnLoginClicked
            is LoginEvent.OnPasswordChanged -> LoginAction.OnPasswordChanged(it.password)
            is LoginEvent.OnPhoneNumberChanged -> LoginAction.OnPhoneNumberChanged(it.phoneNumber)
            LoginEvent.RetryClicked -> LoginAction.OnRecoverPasswordClicked
        }
    }

    override fun modelTransformer(): suspend (LoginStore.State) -> Model = {
        Model(
            phoneNumberErrorIsVisible = it.phoneNumberErrorIsVisible,
            passwordErrorIsVisible = it.passwordErrorIsVisible,
            isLoading = it.isLoading
        )
    }

    override fun handleLabel(label: LoginLabel) {
        when (label) {
            is LoginLabel.BackToMain -> {
                // Any result is delivered under its resultKey before the root is replaced with the
                // main screen.
                label.result?.let { router.sendResult(it.resultKey, it) }
                router.newRootScreen(openMainScreen())
            }

            // IdleEffect ends the current navigation chain, while ResetEffect only emits
            // NavigateBack on events.
            LoginLabel.IdleEffect -> router.finishChain()
            LoginLabel.ResetEffect -> events.onNext(LoginEffect.NavigateBack)
            // Opens the dialer with the support phone returned by GetSupportPhoneUseCase.
            LoginLabel.DismissEffect -> router.navigateTo(
                ExternalNavigation.dialCommand(getDefaultFeedbackPhoneUseCase(Unit))
            )
            is LoginLabel.NavigateToPasswordRecovery -> router.navigateTo(
                createPasswordRecoveryVerificationScreen(
                    PasswordRecoveryVerificationArgs(
                        label.phoneNumber,
                        label.result
                    )
                )
            )

            is LoginLabel.ProcessError -> events.onNext(
                LoginEffect.ShowError(
                    errorHandler.toErrorInfo(label.error)
                )
            )

            is LoginLabel.ShowMessage -> events.onNext(LoginEffect.ShowMessage(label.message))
        }
    }
}
