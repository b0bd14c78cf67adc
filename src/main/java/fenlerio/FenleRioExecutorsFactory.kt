/*
 * Holds the use cases the executor reads and produces new executors on demand. Calling the factory
 * returns a builder lambda, and each call of that builder creates a separate FenleRioExecutor.
 * Every executor reads its use cases from this one factory instance.
 */
package fenlerio

import app.checkout.GetOrderUseCase
import app.checkout.IsCheckoutFeatureEnabledUseCase
import app.dispatchers2.AppDispatchers
import app.domain.interactor.IsFeatureEnabledUseCase
import app.giftcard.usecase.SendGiftCardUseCase
import app.subscription3.SbpOrderStatusUseCase
import app.usecase2.GetLocalUserUseCase
import store2.StoreExecutor
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.Effect
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.Event
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.Navigation
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.State
import ru.caldefen.domain.feature.giftcard.dataverification.store.FenleRioStore.Update

/**
 * The use-case fields are internal so the executor can reach them through its factory reference.
 * The dispatchers stay private and are passed only to the executor's constructor.
 */
class FenleRioExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    internal val getCachedUserUseCase: GetLocalUserUseCase,
    internal val createGiftCardOrderUseCase: SendGiftCardUseCase,
    internal val isSberPayFeaturedEnabledUseCase: IsCheckoutFeatureEnabledUseCase,
    internal val isSbpOnlinePayFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    internal val sberPayCreateOrderUseCase: GetOrderUseCase,
    internal val processSubscriptionSpbPaymentUseCase: SbpOrderStatusUseCase
) : () -> () -> StoreExecutor<Event, Navigation, State, Update, Effect> {
    override operator fun invoke(): () -> StoreExecutor<Event, Navigation, State, Update, Effect> {
        return {
            // Passes this factory itself, so executors share its use-case instances rather than
            // getting copies.
            FenleRioExecutor(this, dispatchersProvider)
        }
    }
}
