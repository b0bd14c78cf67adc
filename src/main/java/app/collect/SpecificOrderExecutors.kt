/*
 * Holds every dependency a specific order executor needs and hands out a factory that builds
 * executors over it. Each constructor parameter is kept as an internal property, so code in the
 * same module, including the executor that is given this object, can read use cases, notifiers,
 * args and formatters straight from it. The factory lambda closes over this instance, so every
 * executor it creates shares the same dependencies and dispatcher provider. The companion gathers
 * the resource identifiers for the attention, replacement, confirmation and timeout notifications
 * in one place.
 */
package app.collect

import app.bridge.DateFormatter
import cart.ClearCachedCartUseCase
import cart.ClearCartUseCase
import cart.ObserveCartUseCase
import app.cart.interactor.CartInteractor
import app.cart.interactor.OptionsInteractor
import app.di2.ResourceIds
import app.dispatchers2.AppDispatchers
import app.domain.usecase.GetChosenCityUseCase
import feature.FeatureEnabledUseCase
import app.location.LocationProvider
import store2.StoreExecutor
import app.order.GetOrderUseCase
import app.order.IsFeatureEnabledUseCase
import app.order.IsOrderCollectableUseCase
import app.order.GetOrderWarningsUseCase
import app.order.UpdatePickupStatusUseCase
import app.order.edit.EditOrderUseCase
import app.order.edit.OrderListFlowUseCase
import app.order2.PayOrderUseCase
import app.product.replace.ConfirmProductReplacesUseCase
import app.sync.AuthCallback
import app.wallet.FeatureFlagUseCase
import app.wallet.FeatureToggleUseCase
import app.wallet.GetVerifyPriceOrWalletPriceUseCase
import gk.DualEventNotifier
import gk.RefreshNotifier
import gk.TriggerNotifier
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore

/**
 * Every parameter is stored as is, with no checks or conversion, so whatever the caller passes
 * here is exactly what each executor built by the factory will see.
 */
class SpecificOrderExecutors(
    internal val dispatchersProvider: AppDispatchers,
    internal val cartInteractor: CartInteractor,
    internal val getChosenCityUseCase: GetChosenCityUseCase,
    internal val clearCachedCartUseCase: ClearCachedCartUseCase,
    internal val clearCartUseCase: ClearCartUseCase,
    internal val editOrderUseCase: EditOrderUseCase,
    internal val getOrderUseCase: GetOrderUseCase,
    internal val getVerifyPriceOrWalletPriceUseCase: GetVerifyPriceOrWalletPriceUseCase,
    internal val isWalletPayEnabledUseCase: FeatureToggleUseCase,
    internal val isVerifyWalletPayEnabledUseCase: FeatureFlagUseCase,
    internal val payOrderUseCase: PayOrderUseCase,
    internal val repeatOrderUseCase: GetOrderWarningsUseCase,
    internal val subscribeEditOrdersUseCase: OrderListFlowUseCase,
    internal val subscribeToCartStateUseCase: ObserveCartUseCase,
    internal val updatePickupStatusUseCase: UpdatePickupStatusUseCase,
    internal val checkOrderPhoneCallEnabledUseCase: IsOrderCollectableUseCase,
    internal val isTrackOrderEnabledUseCase: FeatureEnabledUseCase,
    internal val isPickupStatusButtonEnabledUseCase: IsFeatureEnabledUseCase,
    internal val ordersController: RefreshNotifier,
    internal val productsController: DualEventNotifier,
    internal val cyreVanController: TriggerNotifier,
    internal val locationProvider: LocationProvider,
    internal val optionsInteractor: OptionsInteractor,
    internal val logger: AuthCallback,
    internal val args: SpecificOrderArgs,
    internal val dateUtils: DateFormatter,
    internal val confirmProductReplacesUseCase: ConfirmProductReplacesUseCase
) {
    // Returns a factory that builds a new executor for the specific order store.
    fun createSpecificOrderStore(): () -> StoreExecutor<
        SpecificOrderStore.SpecificOrderAction,
        SpecificOrderStore.SpecificOrderSignal,
        SpecificOrderStore.State,
        SpecificOrderStore.SpecificOrderResult,
        SpecificOrderStore.SpecificOrderEffect
    > = { SpecificOrderExecutor(this, dispatchersProvider) }

    // Companion values are initialized once for the class on the JVM, not per instance, so all
    // executors read the same identifiers.
    companion object {
        internal val attentionRes = ResourceIds.attention
        internal val twoMinutesLeftRes = ResourceIds.two_minutes_left_replaces_notification
        internal val timeIsOverRes = ResourceIds.time_is_over
        internal val noReplacesRes = ResourceIds.no_replaces_notification
        internal val areYouSureRes = ResourceIds.are_you_sure
        internal val deleteAllReplacementsRes = ResourceIds.delete_all_replacements_notification
        /**
         * Holds the same identifier as attentionRes rather than a separate resource, so changing
         * ResourceIds.attention changes both values.
         */
        internal val attentionAliasRes = attentionRes
        /**
         * These identifiers are separate from noReplacesRes, so each replacement case can point to
         * its own text.
         */
        internal val noAvailableReplacesRes = ResourceIds.no_available_replaces_notification
        internal val partlyReplacesRes = ResourceIds.partly_replaces_notification
    }
}
