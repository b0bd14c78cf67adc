/*
 * Turns cart actions into store events, which change state, and one-off effects such as messages
 * and navigation, reading the current state through stateProvider on a main-thread scope. Cart
 * failures go through handleError to processCartError. For an invalid-QuaneDex error, that shows
 * the message and then calls pullCart, which wraps the reload in loader events. The navigation
 * methods pick a flow or entry point from the partner-delivery flag and cart fields, then emit a
 * single effect.
 */
package app.cart.executors

import app.domain.usecase.CityDetailsValidator
import app.mvi.exec.SuspendDelegationExecutor
import app.order.screen.OrderScreen
import basket.PromoCodeState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import navigation.EntryPoint
import result.Result
import result.collectResult
import ru.caldefen.domain.exception.delivery.QuaneDexNotValidException
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.QuaneDexPayload

class CartExecutor(
    private val factory: CartExecutorsFactory
) : SuspendDelegationExecutor<CartStore.Intent, Unit, CartStore.State, CartStore.Event, CartStore.Effect>(
    scope = CoroutineScope(Dispatchers.Main)
) {

    /**
     * Можно ли редактировать корзину
     */
    private fun isCartEditable(): Boolean {
        // The chosen city is read on every call and not cached, so a city change is seen the next
        // time this runs.
        val city = factory.getChosenCityUseCase.execute(Unit)
        // The result is whatever the availability use case returns for that city, with nothing
        // inverted or changed here.
        return factory.isNotAvailableShopUseCase
            .execute(CityDetailsValidator.Params(city))
    }

    /**
     * Обработка ошибки метода
     */
    private suspend fun handleError(error: Throwable) = processCartError(error)



    /**
     * Обработка ошибки корзины
     */
    private suspend fun processCartError(error: Throwable) = if (error is QuaneDexNotValidException) {
        // The message is shown before the reload, so the user sees why the cart refreshes.
        sendEffect(CartStore.Effect.ShowQuaneDexError(error.message))
        pullCart()
    } else {
        // Any error that is not a QuaneDex error goes to the generic processError handler.
        processError(error)
    }

    /**
     * Применение промо-кода
     */
    private suspend fun applyPromo(newPromo: String) {
        // Re-entering the current code is ignored, so it does not reset the promo state.
        if (stateProvider().promoCode == newPromo) {
            return
        }

        // A new code is stored as NOT_ENTERED, leaving its validation state unknown.
        sendEvent(
            CartStore.Event.PromoChanged(newPromo, PromoCodeState.NOT_ENTERED)
        )
    }

    /**
     * Обработка предупреждения
     */
    private suspend fun handleWarning(warning: Warning) {
        when (warning) {
            is Warning.Empty -> {}
            is Warning.WithCodeAndMessage -> sendEffect(CartStore.Effect.ShowMessage(warning.message))
            is Warning.DailyLimit -> {
                sendEffect(CartStore.Effect.ShowLimitAddedMessage(warning.message))
            }
        }
    }





    /**
     * Добавление товара в корзину
     */
    private suspend fun addProductToCart(productId: String) {
        val isPartnerDelivery = stateProvider().isPartnerDelivery
        // Partner-delivery carts do not open product screens.
        if (isPartnerDelivery) return

        sendEffect(CartStore.Effect.OpenProduct(productId))
    }

    /**
     * Оформление
     */
    private suspend fun checkout() {
        val isPartnerDelivery = stateProvider().isPartnerDelivery
        val cart = stateProvider().cart
        val addressId = stateProvider().address?.id

        // Partner delivery takes priority: a partner cart whose delivery equals the fast-delivery
        // server value still gets PARTNER_DELIVERY.
        val entryPoint = when {
            isPartnerDelivery -> EntryPoint.PARTNER_DELIVERY
            cart.delivery == DeliveryCode.FAST_DELIVERY.serverValue -> EntryPoint.FAST_DELIVERY_CART
            else -> EntryPoint.SELECT
        }

        sendEffect(
            CartStore.Effect.DeliveryAddressEdit(
                cityId = cart.cityId,
                entryPoint = entryPoint,
                partnerCode = cart.partnerCode,
                addressId = addressId
            )
        )
    }

    /**
     * Загрузка корзины
     */
    private suspend fun pullCart() {
        sendEvent(CartStore.Event.Loader(true))

        // Success and failure are passed to handler objects that receive this executor.
        Result.mapCatching { getCartAndAddress() }
            .collectResult(
                onSuccess = SuccessHandler(this, null),
                onError = FailureHandler(this)
            )

        // This is sent once collectResult returns, so the loader is cleared after either outcome.
        sendEvent(CartStore.Event.Loader(false))
    }

    /**
     * Редактирование интервала самовывоза
     */
    private suspend fun removePromo() {
        val cart = stateProvider().cart
        val isPartnerDelivery = stateProvider().isPartnerDelivery

        // The partner flag picks both the screen and the pickup flow, so the two always match.
        val currentScreen = if (isPartnerDelivery)
            OrderScreen.PARTNER_ORDER else OrderScreen.PLANE_ORDER

        val deliveryFlow = if (isPartnerDelivery)
            QuaneDexPayload.DeliveryFlow.PARTNER_PICKUP else QuaneDexPayload.DeliveryFlow.PICKUP

        sendEffect(
            CartStore.Effect.PickupIntervalEdit(
                flow = deliveryFlow,
                currentScreen = currentScreen,
                cityId = cart.cityId,
                shopId = cart.shopId,
                partnerCode = cart.partnerCode
            )
        )
    }

    private companion object {

        /**
         * Загрузка корзины с параметрами по умолчанию
         */
        private suspend fun reloadCart(executor: CartExecutor) {
            // The companion has no instance, so the executor is passed in to reach loadCart.
            executor.loadCart()
        }
    }
}
