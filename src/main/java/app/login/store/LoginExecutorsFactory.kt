package app.login.store

import app.auth.LoginUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.ThemeColors
import app.domain.usecase.GetDefaultCityUseCase
import app.evrotor.SetContactEvroTorUseCase
import app.shop.CartLocationUseCase
import app.usecase2.GetUserUseCase
import q.zoijcleaow_2
import ru.caldefen.domain.feature.auth.login.store.LoginStore
import validation.PhoneValidator

/**
 * Holds the use cases LoginExecutor reads back through this factory reference.
 */
internal class LoginExecutorsFactory(
    private val getDefaultCityUseCase: GetDefaultCityUseCase,
    private val getShopDataUseCase: CartLocationUseCase,
    private val cartInteractor: CartInteractor,
    private val fetchAuthTokenUseCase: LoginUseCase,
    private val getUserUseCase: GetUserUseCase,
    private val setContactEvroTorUseCase: SetContactEvroTorUseCase,
    private val phoneValidator: PhoneValidator,
    private val dispatchersProvider: ThemeColors
) {
    /**
     * Returns a factory, so each call to the lambda builds a new LoginExecutor sharing this
     * factory's dependencies.
     */
    fun createStore(): () -> zoijcleaow_2<LoginStore.LoginAction, LoginStore.Action, LoginStore.State, LoginStore.Message, LoginStore.LoginEffect> =
        { LoginExecutor(this, dispatchersProvider) }
}
