package app.orderapprove

import app.address3.GetCachedAddressUseCase
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.restaurants.GetRestaurantDetailsUseCase
import app.result.Result
import app.result.fold
import app.result.getOrThrow
import app.result.safeResult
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

/**
 * Executor for the order-approve screen: it turns intents and events into state updates and
 * one-off effects, and loads its data through the use cases held by owner.
 */
class OrderApproveExecutors(
    private val owner: OrderApproveExecutorsFactory,
    dispatcher: AppDispatchers
) : SuspendDelegationExecutor<Intent, Event, State, Update, Effect>(dispatcher) {
    /**
     * Reads the cached cart, then the address whose id the cart holds, inside one safeResult, so a
     * failure in either call goes to ProcessErrorRefCart and skips handleData.
     */
    private suspend fun initData() {
        dispatch(Update.Loader(true))

        Result.safeResult {
            val cart = owner.getCachedCartUseCase(Unit)
            val address = owner.getCachedAddressUseCase(GetCachedAddressUseCase.Params(cart.addressId))
            cart to address
        }.fold({ HandleDataRef(this).handleData(it) }, { ProcessErrorRefCart(this).processError(it) })

        // Runs after either branch, so the loader is hidden even when a nested loader call has
        // already hidden it.
        dispatch(Update.Loader(false))
    }

    override suspend fun handleAction(action: Event, getState: () -> State) {
        when (action) {
            // The Dismissed event is the only one handled, and it reloads all screen data from the
            // cache.
            Event.Dismissed -> initData()
        }
    }

    override suspend fun handleIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            Intent.Confirm -> {
                // getState() is read when Confirm arrives, so the comment sent is the latest one
                // stored by CommentUpdated.
                onSendOrderClick(getState())
            }

            is Intent.OnCommentChanged -> {
                dispatch(Update.CommentUpdated(intent.comment))
            }

            Intent.Close -> {
                publish(Effect.Idle)
            }
        }
    }

    private suspend fun loadRestaurantDetails(cart: Cart, address: AddressModel) {
        dispatch(Update.Loader(true))
        Result.safeResult {
            // A null partnerCode is sent as an empty string, and getOrThrow turns a failed inner
            // result into an exception that safeResult turns into the failure branch.
            owner.getRestaurantDetailsUseCase(GetRestaurantDetailsUseCase.Params(cart.partnerCode.orEmpty()))
                .getOrThrow()
        }.fold({ details: RestaurantDetails ->
            LoadRestaurantDetailsAction(this, cart, address).value(details)
        }, { ProcessErrorRefRestaurant(this).processError(it) })
        dispatch(Update.Loader(false))
    }

    private suspend fun onSendOrderClick(state: State) {
        // Yields an empty code when there is no cart or no delivery value.
        val deliveryCode = state.cart?.delivery.orEmpty()
        // An empty comment skips the cache write and goes straight to payment.
        if (state.comment.isNotEmpty())
            updateCachedCart(state.comment, deliveryCode)
        else
            publish(Effect.ToPaymentMethodScreen(deliveryCode))
        // Dispatched on both paths, even when no loader was shown.
        dispatch(Update.Loader(false))
    }

    private suspend fun loadShopDetails(cart: Cart, address: AddressModel) {
        dispatch(Update.Loader(true))
        Result.safeResult {
            // A null shopId is sent as an empty string.
            owner.getShopByIdUseCase(GetShopByIdUseCase.Params(cart.shopId.orEmpty()))
        }.fold({ shop: Shop ->
            LoadShopDetailsAction(this, cart, address).value(shop)
        }, { ProcessErrorRefDetails(this).processError(it) })
        dispatch(Update.Loader(false))
    }

    // Writes the comment into the cached cart, then opens payment
    private suspend fun updateCachedCart(comment: String, deliveryCode: String?) {
        dispatch(Update.Loader(true))
        Result.safeResult {
            val updatedCart = owner.getCachedCartUseCase(Unit).run {
                // A valid cart with properties keeps all its other fields and only has its
                // comments replaced. Otherwise a new Cart holding only the comment is written in
                // place of the cached one.
                if (isMappedValid && properties != null)
                    copy(properties = properties.copy(comments = comment))
                else
                    Cart(properties = CartProperties(comments = comment))
            }
            owner.setCachedCartUseCase(SetCachedCartUseCase.Params(updatedCart))
        }.fold({ cart: Cart ->
            UpdateCachedCartAction(this, deliveryCode.orEmpty())(cart)
        }, { processError(it) })
        dispatch(Update.Loader(false))
    }

    suspend fun handleData(data: Pair<Cart, AddressModel>) {
        val (cart, address) = data
        // These delivery codes need no shop lookup
        val deliveryCodesToCheck = listOf(
            DeliveryCode.DELIVERY.serverValue,
            DeliveryCode.FAST_DELIVERY.serverValue
        )
        // Branch order matters: for example, a valid cart with partnerCode "p1" and delivery
        // DELIVERY loads restaurant details, because the partner check comes before the
        // delivery-code check.
        when {
            !cart.isMappedValid || cart.delivery.isNullOrEmpty() -> {
                // Shows the content without dispatching CartUpdated.
                dispatch(Update.ChangeMainContentVisibility(true))
            }

            !cart.partnerCode.isNullOrEmpty() -> {
                loadRestaurantDetails(cart, address)
            }

            cart.delivery in deliveryCodesToCheck -> {
                dispatch(Update.CartUpdated(cart, address))
                dispatch(Update.ChangeMainContentVisibility(true))
            }

            else -> {
                loadShopDetails(cart, address)
            }
        }
    }

    /**
     * Exceptions that escape the handlers get the same handling as the explicit failures.
     */
    override suspend fun onError(error: Throwable) = processError(error)

    suspend fun processError(error: Throwable) {
        // Clears the loader before the error effect so the screen is not left loading.
        dispatch(Update.Loader(false))
        publish(Effect.ProcessError(error))
    }
}
