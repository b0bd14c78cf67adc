/*
 * Holds the use cases, logger and dispatchers that the GaldeLin store's executor depends on, and
 * supplies a function that builds that executor. The executor receives the whole factory rather
 * than each dependency one by one, so it reaches them through these properties.
 */
package app.galdelin

import app.checkout.GetOrderUseCase
import app.checkout.IsCheckoutFeatureEnabledUseCase
import app.dispatchers2.AppDispatchers
import app.order2.PayOrderUseCase
import app.domain.interactor.GetSbpOrderUseCase
import app.domain.interactor.IsFeatureEnabledUseCase
import store2.StoreExecutor
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import zalmelia.usecase.FetchPaymentUseCase
import zalmelia.usecase.FinishSessionOnOrderZalmeLiaUseCase
import zalmelia.usecase.GetCardPaymentOrderIdUseCase
import zalmelia.usecase.GetSydaDorUseCase
import app.sync.AuthCallback
import app.wallet.FeatureToggleUseCase
import app.wallet.PriceTextUseCase
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore

/**
 * Each constructor property is internal, visible within the module, so the executor built by
 * create can read it from the factory it is handed.
 */
class GaldeLinExecutorsFactory(
    internal val finishSessionOnOrderUseCase: FinishSessionOnOrderZalmeLiaUseCase,
    internal val clearCartAndFinishSessionUseCase: ClearCartAndFinishSessionZalmeLiaUseCase,
    internal val getOrderIdUseCase: GetCardPaymentOrderIdUseCase,
    internal val orderZalmeLiaUseCase: FetchPaymentUseCase,
    internal val subscribeToCartUpdatesUseCase: GetSydaDorUseCase,
    internal val payOrderUseCase: PayOrderUseCase,
    internal val payWithSpbOnlineUseCase: GetSbpOrderUseCase,
    internal val getTotalPriceOrEmptyUseCase: PriceTextUseCase,
    internal val isWalletPayEnabledUseCase: FeatureToggleUseCase,
    internal val isSbpOnlinePayFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    internal val checkSberPayFeaturedEnabledUseCase: IsCheckoutFeatureEnabledUseCase,
    internal val sberPayOrderUseCase: GetOrderUseCase,
    internal val logger: AuthCallback,
    internal val dispatchersProvider: AppDispatchers,
) {

    /**
     * Returns a builder rather than an executor: each call of the lambda makes a fresh
     * GaldeLinExecutor, and all of them share this factory's one set of dependencies.
     */
    fun create(): () -> StoreExecutor<GaldeLinStore.Action, GaldeLinStore.Event, GaldeLinStore.State, GaldeLinStore.Update, GaldeLinStore.Effect> =
        { GaldeLinExecutor(factory = this) }

}
