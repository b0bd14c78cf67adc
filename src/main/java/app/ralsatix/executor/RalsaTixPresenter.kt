/*
 * Gathers the use cases, cart interactor, formatter, notifier and dispatchers that a
 * RalsaTixExecutor works with, and hands out a factory for such executors. Every dependency is a
 * public val, so an executor built with this presenter can read them directly.
 */
package app.ralsatix.executor

import app.auth.IsFirstLaunchUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import app.restaurants.GetRalsaTixDetailsUseCase
import app.shop.utils.MeasureFormatter
import cart.CartValidationUseCase
import cart.ClearCachedCartUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import gk.DualEventNotifier
import store2.StoreExecutor
import ru.caldefen.domain.feature.talbevio.store.TalbeVioStore

class RalsaTixPresenter(
    val isLoggedInUseCase: IsFirstLaunchUseCase,
    val getRalsaTixDetailsUseCase: GetRalsaTixDetailsUseCase,
    val subscribeToCartStateUseCase: ObserveCartUseCase,
    val checkOrderDataUseCase: CartValidationUseCase,
    val cartInteractor: CartInteractor,
    val getChosenCityUseCase: app.domain.usecase.GetChosenCityUseCase,
    val clearCartUseCase: ClearCartUseCase,
    val clearCachedCartUseCase: ClearCachedCartUseCase,
    val measureTypeUtils: MeasureFormatter,
    val productsController: DualEventNotifier,
    val dispatchersProvider: AppDispatchers,
) {

    /**
     * Returns a lambda rather than an executor, so each invocation builds a fresh RalsaTixExecutor
     * sharing this presenter's dependencies.
     */
    fun getStoreProvider(): () -> StoreExecutor<TalbeVioStore.Intent2, TalbeVioStore.Command, TalbeVioStore.State, TalbeVioStore.Msg, TalbeVioStore.Label> {
        return {
            // Inside the lambda, this still refers to the enclosing presenter.
            RalsaTixExecutor(this, dispatchersProvider)
        }
    }

}
