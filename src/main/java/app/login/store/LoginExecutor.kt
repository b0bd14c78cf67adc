package app.login.store

import app.auth.LoginUseCase
import app.dispatchers2.AppDispatchers
import app.evrotor.SetContactEvroTorUseCase
import app.mvi.exec.SuspendDelegationExecutor
import app.result.fold
import app.shop.CartLocationUseCase
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginAction
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginChange
import ru.caldefen.domain.feature.auth.login.store.LoginStore.LoginEffect
import ru.caldefen.domain.feature.auth.login.store.LoginStore.Screen
import ru.caldefen.domain.feature.auth.login.store.LoginStore.State

/**
 * Signs in with the phone and password from the state; on success the user, the cart's shop and
 * the recommendation contact are loaded before the screen returns to the main screen.
 */
internal class LoginExecutor(
    private val factory: LoginExecutorsFactory,
    dispatchers: AppDispatchers,
) : SuspendDelegationExecutor<LoginAction, Screen, State, LoginChange, LoginEffect>(dispatchers) {

    override suspend fun handleIntent(intent: LoginAction, getState: () -> State) {
        when (intent) {
            LoginAction.OnLoginClicked -> onLoginClicked(getState())
            is LoginAction.OnPhoneNumberChanged -> onPhoneNumberChanged(intent.phoneNumber)
            is LoginAction.OnPasswordChanged -> onPasswordChanged(intent.password)
            LoginAction.OnBackClicked -> publish(LoginEffect.IdleEffect)
            LoginAction.OnRecoverPasswordClicked -> with(getState()) {
                publish(LoginEffect.NavigateToPasswordRecovery(phoneNumber, result))
            }
            // Sent from the failed-login dialog: the screen calls support.
            LoginAction.OnRetryClicked -> publish(LoginEffect.DismissEffect)
        }
    }

    private suspend fun onPhoneNumberChanged(phoneNumber: String) {
        dispatch(LoginChange.PhoneNumberChanged(phoneNumber))
        // Typing only clears a shown error; errors are raised by the login click.
        if (phoneNumber.isNotEmpty() && stateProvider().phoneNumberErrorIsVisible) {
            dispatch(LoginChange.PhoneNumberErrorChanged(false))
        }
    }

    private suspend fun onPasswordChanged(password: String) {
        dispatch(LoginChange.PasswordChanged(password))
        if (password.isNotEmpty() && stateProvider().passwordErrorIsVisible) {
            dispatch(LoginChange.PasswordErrorChanged(false))
        }
    }

    private suspend fun onLoginClicked(state: State) {
        val phoneIsValid = factory.phoneValidator.isValid(state.phoneNumber)
        val passwordIsValid = state.password.isNotBlank()
        dispatch(
            LoginChange.LoginParamsErrorChanged(
                needShowPhoneError = !phoneIsValid,
                needShowPasswordError = !passwordIsValid
            )
        )
        if (!phoneIsValid || !passwordIsValid) return

        dispatch(LoginChange.Loader(true))
        factory.fetchAuthTokenUseCase(LoginUseCase.AuthParams.Password(state.phoneNumber, state.password))
            .fold(
                onSuccess = { onAuthorized() },
                onFailure = { onLoginFailed(it) }
            )
    }

    /**
     * The sign-in stands once the token is stored: a failure while loading the user's data is
     * reported, and the screen still returns to the main screen.
     */
    private suspend fun onAuthorized() {
        try {
            loadUserData()
        } catch (e: Exception) {
            handleError(e)
        }
        dispatch(LoginChange.Loader(false))
        publish(LoginEffect.BackToMain(stateProvider().result))
    }

    private suspend fun loadUserData() {
        factory.getUserUseCase.execute(Unit)
        val shopData = factory.getShopDataUseCase(
            CartLocationUseCase.Params(factory.cartInteractor.getCartParams())
        )
        // Without a city of the cart or of the user, the default city's shop is the contact's shop.
        val shopId = shopData.shopId ?: factory.getDefaultCityUseCase(Unit).defaultShopId
        factory.setContactEvroTorUseCase(SetContactEvroTorUseCase.Params(shopId))
    }

    /**
     * A refusal with a reason shows the reason; a refusal without one offers to call support; any
     * other failure goes the common error way.
     */
    private suspend fun onLoginFailed(error: Throwable) {
        dispatch(LoginChange.Loader(false))
        when {
            error is DomainException && !error.message.isNullOrEmpty() ->
                publish(LoginEffect.ShowMessage(error.message.orEmpty()))
            error is DomainException -> publish(LoginEffect.ResetEffect)
            else -> onError(error)
        }
    }

    override suspend fun onError(error: Throwable) {
        dispatch(LoginChange.Loader(false))
        publish(LoginEffect.ProcessError(error))
    }
}
