/*
 * Turns a changed basket into one cart-info event for the cart store. handleData fetches pickup
 * restaurant details and, for a blank pickup cart, the shop, then reads the stored promo code and
 * classifies it before dispatching. A failed lookup is routed to processError and leaves that
 * value null, or the promo code empty, so the event is still sent. For changes that came from the
 * remote side, a Visible event is dispatched first.
 */
package app.cart.executors

import android.os.Handler
import android.os.Looper
import basket.ChangeBasketData
import basket.PromoCodeState
import core.Result
import kotlinx.coroutines.Job
import app.mvi.exec.SuspendDelegationExecutor
import app.restaurants.GetRestaurantDetailsUseCase
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.shop.Shop
import app.shop.GetShopByIdUseCase

class CartExecutor(
    private val factory: CartExecutorsFactory
) : SuspendDelegationExecutor<CartStore.Action, Any, CartStore.State, CartStore.Message, CartStore.Event>() {

    private var cartJob: Job? = null
    private var collectJob: Job? = null
    private var busy: Boolean = false
    /**
     * Handler bound to the main looper, so anything posted through it runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    // Loads the pickup restaurant, the shop and the promo code for a new basket, then dispatches the cart info.
    private suspend fun handleData(data: ChangeBasketData, fromRemote: Boolean) {
        val cart = data.cart
        val address = data.address
        handleWarning(cart.warning)

        val partnerCode = cart.partnerCode
        // Restaurant details are fetched only for pickup carts that carry a non-empty partner
        // code; every other cart gets null.
        val restaurantDetails: RestaurantDetails? = if (!partnerCode.isNullOrEmpty() &&
            cart.delivery == DeliveryCode.PICKUP.serverValue) {
            when (val result = factory.restaurantDetailsUseCase.execute(GetRestaurantDetailsUseCase.Params(partnerCode))) {
                is Result.PayOrderSuccess -> result.data
                is Result.Failure -> {
                    processError(result.error)
                    null
                }
            }
        } else null

        // The shop is looked up only for pickup carts that isCartBlank accepts, and the call is
        // wrapped in Result.invoke so a thrown error becomes a Failure.
        val shop: Shop? = if (cart.delivery == DeliveryCode.PICKUP.serverValue && isCartBlank(cart)) {
            when (val result = Result.invoke { factory.getShopByIdUseCase.execute(GetShopByIdUseCase.Params(cart.shopId ?: "")) }) {
                is Result.PayOrderSuccess -> result.data
                is Result.Failure -> {
                    processError(result.error)
                    null
                }
            }
        } else null

        val promocode = when (val result = factory.getCartPromoUseCase.execute(Unit)) {
            is Result.PayOrderSuccess -> result.data
            is Result.Failure -> {
                processError(result.error)
                ""
            }
        }
        // The order of checks matters: an empty stored promo code wins over any cart status. For
        // example, a stored code "ABC" with a null cart status gives NOT_ENTERED, and only a
        // present status reaches isPromocodeValid.
        val promoEntered = when {
            promocode.isEmpty() -> PromoCodeState.NOT_ENTERED
            cart.promocode?.status == null -> PromoCodeState.NOT_ENTERED
            isPromocodeValid(cart.promocode) -> PromoCodeState.APPLIED
            else -> PromoCodeState.NOT_APPLIED
        }

        // Visible is dispatched before CartInfoUpdated, so listeners see the screen become visible
        // before the new data arrives.
        if (fromRemote) dispatch(CartStore.Event.Visible)

        dispatch(
            CartStore.Event.CartInfoUpdated(
                cart = cart,
                address = address,
                restaurantDetails = restaurantDetails,
                promo = promocode,
                promocodeEntered = promoEntered,
                shop = shop,
                catalogEvent = resolveScreenState(state(), cart)
            )
        )
    }
}
