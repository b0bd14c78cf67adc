/*
 * Declares the contract of a cart store: a Store typed by the Action inputs it accepts, the State
 * snapshot it holds, and the Effect outputs it emits. FavoritesController groups update messages
 * whose fields line up with State fields, and CartInfoUpdated carries every State value except the
 * four Boolean flags. Only types are declared here, so any order of calls or rule for applying
 * these messages is set by the Store implementation.
 */
package ru.caldefen.domain.feature.cart.store

import android.os.Parcelable
import basket.CartBannerState
import basket.PromoCodeState
import kotlinx.parcelize.Parcelize
import store2.Store
import navigation.EntryPoint
import app.order.screen.OrderScreen
import app.product.state.MeasureType
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.payload.QuaneDexPayload
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.shop.Shop
import app.promotion3.OrderType

/**
 * The type arguments follow Store's order: action, state, effect.
 */
interface CartStore : Store<CartStore.Action, CartStore.State, CartStore.Effect> {
    sealed class Action {
        object Store : Action()

        object MenuAction : Action()

        /**
         * measureType is non-null here and in ChangeProductQuantity but nullable in the swipe and
         * attempt actions; quantity is a Double, so fractional amounts can be expressed.
         */
        data class OnProductChanged(
            val productId: String,
            val quantity: Double,
            val measureType: MeasureType,
        ) : Action()

        data class OnProductSwipedToDelete(
            val productId: String,
            val quantity: Double,
            val measureType: MeasureType?,
        ) : Action()

        /**
         * Unlike the other product actions, this one carries isManualChanges, so one action type
         * covers both manual and other quantity changes.
         */
        data class AttemptProductChange(
            val productId: String,
            val quantity: Double,
            val measureType: MeasureType?,
            val isManualChanges: Boolean,
        ) : Action()

        object ActionBarBinding : Action()

        data class OnPromoChanged(val promo: String) : Action()

        data class OnFavoriteClicked(val productId: String) : Action()

        data class OnProductClicked(val productId: String) : Action()

        object Refresh : Action()

        object CatalogEvent : Action()

        object ActionBarBinding2 : Action()

        object SpecificProductState : Action()

        object MainViewModel : Action()

        object BrineRa : Action()

        object OnClearCartClicked : Action()

        object OnCheckoutClicked : Action()

        object OnAddressClicked : Action()

        object OnIntervalClicked : Action()
    }

    /**
     * Both variants are payload-free singletons, so they are compared by identity and carry no
     * timing value.
     */
    sealed class Scheduling {
        object Immediate : Scheduling()

        object DelayedRunnable : Scheduling()
    }

    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val isPartnerCart: Boolean = false,
        val isOrderSend: Boolean = false,
        val isCartFetched: Boolean = false,
        val cart: Cart = Cart(),
        val address: AddressModel? = AddressModel(),
        val shop: Shop? = null,
        val restaurant: RestaurantDetails? = null,
        val warningState: CartBannerState = CartBannerState.HIDE,
        val promoState: PromoCodeState = PromoCodeState.NOT_ENTERED,
        val promo: String = "",
    ) : Parcelable

    sealed class FavoritesController {
        data class Loader(val isVisible: Boolean) : FavoritesController()

        data class WarningStateChanged(val warningState: CartBannerState) : FavoritesController()

        /**
         * Its fields match State's cart, address, restaurant, promo, promoState, shop and
         * warningState, with promocode and promocodeState renamed, while the Boolean flags are
         * left to other messages.
         */
        data class CartInfoUpdated(
            val cart: Cart,
            val address: AddressModel?,
            val restaurant: RestaurantDetails?,
            val promocode: String,
            val promocodeState: PromoCodeState,
            val shop: Shop?,
            val warningState: CartBannerState,
        ) : FavoritesController()

        data class OrderSendStatusChanged(val isSend: Boolean) : FavoritesController()

        /**
         * Sets promo text and its state together, whereas PromoStateChanged below changes only the
         * state and leaves the text as it is.
         */
        data class PromoChanged(val promo: String, val promoState: PromoCodeState) : FavoritesController()

        data class PromoStateChanged(val promoState: PromoCodeState) : FavoritesController()

        object Reload : FavoritesController()

        object Clear : FavoritesController()

        data class ChangeProductQuantity(
            val productId: String,
            val quantity: Double,
            val measureType: MeasureType,
        ) : FavoritesController()
    }

    /**
     * Effects carry one-off outputs that State does not hold.
     */
    sealed class Effect {
        object Navigate : Effect()

        /**
         * Every identifier is nullable; only the OrderType flow is required.
         */
        data class ShipmentEdit(
            val cityId: String?,
            val shopId: String?,
            val partnerCode: String?,
            val flow: OrderType,
        ) : Effect()

        /**
         * Holds the raw Throwable instead of a message string, unlike ShowMessage and
         * ShowQuaneDexError.
         */
        data class ProcessError(val error: Throwable) : Effect()

        data class ShowMessage(
            val message: String,
        ) : Effect()

        data class PickupIntervalEdit(
            val deliveryFlow: QuaneDexPayload.DeliveryFlow,
            val orderFlow: OrderScreen,
            val cityId: String?,
            val shopId: String?,
            val partnerCode: String?,
        ) : Effect()

        /**
         * Carries the same fields as PickupIntervalEdit plus a nullable addressId.
         */
        data class QuaneDexEdit(
            val deliveryFlow: QuaneDexPayload.DeliveryFlow,
            val orderFlow: OrderScreen,
            val cityId: String?,
            val shopId: String?,
            val addressId: Int?,
            val partnerCode: String?,
        ) : Effect()

        /**
         * Takes an EntryPoint flow, where the two QuaneDex-related edits above take an
         * OrderScreen.
         */
        data class DeliveryAddressEdit(
            val cityId: String?,
            val flow: EntryPoint,
            val partnerCode: String?,
            val addressId: Int?,
        ) : Effect()

        object Reset : Effect()

        object Notify : Effect()

        data class PickupShopEdit(val cityId: String?) : Effect()

        data class OpenProduct(val productId: String?) : Effect()

        data class ShowQuaneDexError(val error: String) : Effect()

        data class ShowLimitAddedMessage(val message: String) : Effect()

        object Open : Effect()

        object ShowAlert : Effect()

        object Dismiss : Effect()

        object Refresh : Effect()

        object Finish : Effect()

        object Share : Effect()
    }
}
