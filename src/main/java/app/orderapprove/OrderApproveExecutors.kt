package app.orderapprove

import app.address3.GetCachedAddressUseCase
import app.dispatchers2.ThemeColors
import app.mvi.exec.SuspendDelegationExecutor
import app.restaurants.GetRestaurantDetailsUseCase
import app.result.Result
import app.result.fold
import app.shop.GetShopByIdUseCase
import cart.SetCachedCartUseCase
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Effect
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Event
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Intent
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.State
import ru.caldefen.domain.feature.orderapprove.store.OrderApproveFragmentStore.Update
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.shop.Shop

internal class OrderApproveExecutors(
    private val owner: OrderApproveFragmentExecutorsFactory,
    dispatcher: ThemeColors
) : SuspendDelegationExecutor<Event, Intent, State, Effect, Update>(dispatcher) {
    private suspend fun initData() {
        emitUpdate(Update.LoaderVisibilityChanged(true))

        // Cart and address are read in one block, so the address lookup uses the cart's addressId.
        // A failure in either read goes to processError and skips handleData.
        Result.runCatching {
            val cart = owner.getCachedCartUseCase.execute(Unit)
            val address = owner.getCachedAddressUseCase.execute(GetCachedAddressUseCase.Params(cart.addressId))
            cart to address
        }.fold(::handleData, ::processError)

        // Runs after handleData returns, so any nested load has finished before the loader is
        // hidden.
        emitUpdate(Update.LoaderVisibilityChanged(false))
    }

    override suspend fun handleAction(action: Event, getState: () -> State) {
        when (action) {
            Event.Start -> initData()
        }
    }

    override suspend fun handleIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.Confirm -> {
                emitEffect(Effect.Idle)
            }

            is Intent.CommentChanged -> {
                emitUpdate(Update.CommentUpdated(intent.comment))
            }

            Intent.Close -> {
                onSendOrderClick(getState())
            }
        }
    }

    private suspend fun loadRestaurantDetails(cart: Cart, address: AddressModel) {
        emitUpdate(Update.LoaderVisibilityChanged(true))
        Result.runCatching {
            // A null partner code is passed as an empty string rather than stopping the request.
            owner.getRestaurantDetailsUseCase.execute(GetRestaurantDetailsUseCase.Params(cart.partnerCode.orEmpty()))
                .bind()
        }.fold({ details: RestaurantDetails ->
            emitUpdate(Update.RestaurantDetailsLoaded(cart, address, details))
            emitUpdate(Update.MainContentVisibilityChanged(true))
        }, ::processError)
        emitUpdate(Update.LoaderVisibilityChanged(false))
    }

    private suspend fun onSendOrderClick(state: State) {
        // With no cart in state, payment opens with an empty delivery code.
        val deliveryCode = state.cart?.delivery.orEmpty()
        // An empty comment skips the cache write and opens payment at once. A non-empty one opens
        // payment only after the cart is saved.
        if (state.comment.isNotEmpty())
            updateCachedCart(state.comment, deliveryCode)
        else
            emitEffect(Effect.OpenPaymentMethod(deliveryCode))
        // Hides the loader on both branches, after updateCachedCart has already hidden it on its
        // own path.
        emitUpdate(Update.LoaderVisibilityChanged(false))
    }

    private suspend fun loadShopDetails(cart: Cart, address: AddressModel) {
        emitUpdate(Update.LoaderVisibilityChanged(true))
        Result.runCatching {
            // A null shop id is passed as an empty string to the shop lookup.
            owner.getShopByIdUseCase.execute(GetShopByIdUseCase.Params(cart.shopId.orEmpty()))
        }.fold({ shop: Shop ->
            emitUpdate(Update.ShopLoaded(cart, address, shop))
            emitUpdate(Update.MainContentVisibilityChanged(true))
        }, ::processError)
        emitUpdate(Update.LoaderVisibilityChanged(false))
    }

    // Writes the comment into the cached cart, then opens payment
    private suspend fun updateCachedCart(comment: String, deliveryCode: String?) {
        emitUpdate(Update.LoaderVisibilityChanged(true))
        Result.runCatching {
            val updatedCart = owner.getCachedCartUseCase.execute(Unit).run {
                // When the cached cart is not mapped-valid or has no properties, it is replaced by
                // a new Cart that holds only the comment. Any other fields of the old cart are
                // dropped.
                if (isMappedValid() && properties != null)
                    copy(properties = properties.copy(intervalDelivery = comment))
                else
                    Cart(properties = CartProperties(intervalDelivery = comment))
            }
            owner.setCachedCartUseCase.execute(SetCachedCartUseCase.Params(updatedCart))
        }.fold({ _: Cart ->
            emitEffect(Effect.OpenPaymentMethod(deliveryCode.orEmpty()))
        }, ::processError)
        emitUpdate(Update.LoaderVisibilityChanged(false))
    }

    private suspend fun handleData(data: Pair<Cart, AddressModel>) {
        val (cart, address) = data
        // These delivery codes need no shop lookup
        val deliveryCodesToCheck = listOf(
            DeliveryCode.DELIVERY.serverValue,
            DeliveryCode.FAST_DELIVERY.serverValue
        )
        // Branch order matters. A cart that is not mapped-valid, or has no delivery code, shows
        // the content with no lookup. A partner code wins over any delivery code, so restaurant
        // carts never reach the shop lookup.
        when {
            !cart.isMappedValid() || cart.delivery.isNullOrEmpty() -> {
                emitUpdate(Update.MainContentVisibilityChanged(true))
            }

            !cart.partnerCode.isNullOrEmpty() -> {
                loadRestaurantDetails(cart, address)
            }

            cart.delivery in deliveryCodesToCheck -> {
                emitUpdate(Update.CartUpdated(cart, address))
                emitUpdate(Update.MainContentVisibilityChanged(true))
            }

            else -> {
                loadShopDetails(cart, address)
            }
        }
    }

    override suspend fun processError(error: Throwable) {
        // Hides the loader here too, so an error never leaves the spinner showing, whatever the
        // caller emits next.
        emitUpdate(Update.LoaderVisibilityChanged(false))
        emitEffect(Effect.ProcessError(error))
    }
}
