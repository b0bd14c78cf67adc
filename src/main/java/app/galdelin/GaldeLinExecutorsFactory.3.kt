/*
 * Holds the use cases, logger and dispatchers provider for the store's executor, and hands out a
 * builder for that executor. The function returned by create makes a fresh GaldeLinExecutor on
 * every call, passing it this factory and the dispatchers provider. Separate executors therefore
 * never share executor state. They do share this one factory and the dependency instances it was
 * built with.
 */
package app.galdelin

import app.checkout.GetOrderUseCase
import app.checkout.IsCheckoutFeatureEnabledUseCase
import app.dispatchers2.AppDispatchers
import mvi.Executor
import app.order2.PayOrderUseCase
import app.domain.interactor.GetSbpOrderUseCase
import app.domain.interactor.IsFeatureEnabledUseCase
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import zalmelia.usecase.FetchPaymentUseCase
import zalmelia.usecase.FinishSessionOnOrderZalmeLiaUseCase
import zalmelia.usecase.GetCardPaymentOrderIdUseCase
import zalmelia.usecase.GetSydaDorUseCase
import app.sync.AuthCallback
import app.wallet.FeatureToggleUseCase
import app.wallet.PriceTextUseCase
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore

class GaldeLinExecutorsFactory(
    private val finishSessionOnOrderUseCase: FinishSessionOnOrderZalmeLiaUseCase,
    private val clearCartAndFinishSessionUseCase: ClearCartAndFinishSessionZalmeLiaUseCase,
    private val getOrderIdUseCase: GetCardPaymentOrderIdUseCase,
    private val orderZalmeLiaUseCase: FetchPaymentUseCase,
    private val subscribeToCartUpdatesUseCase: GetSydaDorUseCase,
    private val payOrderUseCase: PayOrderUseCase,
    private val payWithSpbOnlineUseCase: GetSbpOrderUseCase,
    private val getTotalPriceOrEmptyUseCase: PriceTextUseCase,
    private val isWalletPayEnabledUseCase: FeatureToggleUseCase,
    private val isSbpOnlinePayFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val checkSberPayFeaturedEnabledUseCase: IsCheckoutFeatureEnabledUseCase,
    private val sberPayOrderUseCase: GetOrderUseCase,
    private val logger: AuthCallback,
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * The lambda captures this factory rather than building anything up front. Calling create once
     * and invoking the result several times still yields a new executor each time.
     */
    fun create(): () -> Executor<GaldeLinStore.Intent, GaldeLinStore.Action, GaldeLinStore.State, GaldeLinStore.Message, GaldeLinStore.Label> =
        { GaldeLinExecutor(factory = this, dispatchersProvider = dispatchersProvider) }

}
