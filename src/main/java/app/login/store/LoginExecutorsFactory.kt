/*
 * Holds the use cases and validator a login executor needs, and hands the store a factory that
 * creates fresh executors.
 */
package app.login.store

import app.auth.LoginUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetDefaultCityUseCase
import app.evrotor.SetContactEvroTorUseCase
import app.shop.CartLocationUseCase
import app.usecase2.GetUserUseCase
import ru.caldefen.domain.feature.auth.login.store.LoginStore
import app.validation.PhoneValidator
import store2.StoreExecutor

class LoginExecutorsFactory(
    internal val getDefaultCityUseCase: GetDefaultCityUseCase,
    internal val getShopDataUseCase: CartLocationUseCase,
    internal val cartInteractor: CartInteractor,
    internal val fetchAuthTokenUseCase: LoginUseCase,
    internal val getUserUseCase: GetUserUseCase,
    internal val setContactEvroTorUseCase: SetContactEvroTorUseCase,
    internal val phoneValidator: PhoneValidator,
    private val dispatchersProvider: AppDispatchers
) {
    /**
     * Each call of the returned lambda builds a new LoginExecutor from this factory, which reaches
     * the use cases through its internal fields; dispatchers are private, so they are passed
     * separately.
     */
    fun createStore(): () -> StoreExecutor<LoginStore.LoginAction, LoginStore.Screen, LoginStore.State, LoginStore.LoginChange, LoginStore.LoginEffect> =
        { LoginExecutor(this, dispatchersProvider) }
}
