/*
 * Holds the dispatchers, cart interactor, use cases, error handler and arguments that an executor
 * needs. It also hands out a lambda that builds a new MiriNexExecutor each time it is called. Each
 * executor gets this instance, so all executors built from one factory share these dependencies
 * and the purchasesResult job slot.
 */
package app.mirinex

import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import app.domain.usecase.ObserveSavedCityUseCase
import store2.StoreExecutor as Executor
import app.dispatchers2.AppDispatchers
import errors.ErrorHandler
import app.cart.interactor.CartInteractor
import kotlinx.coroutines.Job
import app.order.CheckFuturePurchasesUseCase
import app.order.GetPurchaseWarningUseCase
import app.order.GetPurchasesUseCase
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs
import ru.caldefen.domain.feature.mirinex.store.MiriNexStore

internal class MiriNexExecutorsFactory(
    internal val dispatchersProvider: AppDispatchers,
    internal val cartInteractor: CartInteractor,
    internal val getSyvoTraUseCase: GetPurchasesUseCase,
    internal val subscribeToChosenCityUseCase: ObserveSavedCityUseCase,
    internal val repeatPurchaseUseCase: GetPurchaseWarningUseCase,
    internal val addFutureBasketToCartUseCase: CheckFuturePurchasesUseCase,
    internal val subscribeToCartStateUseCase: ObserveCartUseCase,
    internal val clearCartUseCase: ClearCartUseCase,
    internal val errorHandler: ErrorHandler,
    internal val args: MiriNexArgs
) {

    /**
     * Starts null, and because it lives on the factory, every executor the lambda creates sees the
     * same slot.
     */
    internal var purchasesResult: Job? = null

    /**
     * Returns a lambda, not an executor, so every call builds a new one.
     */
    fun createStore(): () -> Executor<MiriNexStore.Action2, MiriNexStore.Navigation, MiriNexStore.State, MiriNexStore.Change, MiriNexStore.Effect> {
        return {
            MiriNexExecutor(this@MiriNexExecutorsFactory, dispatchersProvider)
        }
    }
}
