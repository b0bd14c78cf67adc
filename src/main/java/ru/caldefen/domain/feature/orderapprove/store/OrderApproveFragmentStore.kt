/*
 * Declares the message types for the order approval screen store: Intents the UI sends, a State it
 * observes, Effects for one-off actions, and separate Event and Update hierarchies. State is
 * Parcelable, so every value it holds, including cart, address, restaurant and shop, must itself
 * be parcelable. Each State field has a default, so an empty State can be built with no arguments.
 */
package ru.caldefen.domain.feature.orderapprove.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.caldefen.domain.model.address.AddressModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.restaurants.RestaurantDetails
import ru.caldefen.domain.model.shop.Shop

/**
 * Store contract for the order approval screen: the UI sends Intents, observes State and receives
 * one-off Effects.
 */
interface OrderApproveFragmentStore : store2.Store<OrderApproveFragmentStore.Intent, OrderApproveFragmentStore.State, OrderApproveFragmentStore.Effect> {
    // Intent
    sealed class Intent {
        object Confirm : Intent()
        object Close : Intent()

        data class OnCommentChanged(val comment: String) : Intent()
    }

    // State
    @Parcelize
    data class State(
        val cart: Cart? = null,
        val address: AddressModel? = null,
        val restaurant: RestaurantDetails? = null,
        val shop: Shop? = null,
        val isLoading: Boolean = false,
        val comment: String = "",
        val isMainContentVisible:Boolean = false
    ): Parcelable

    // Effect
    sealed class Effect {
        /**
         * Idle is the only Effect that carries no payload.
         */
        object Idle: Effect()

        data class ProcessError(val error: Throwable): Effect()
        /**
         * The delivery code is the only value handed over for the payment method screen.
         */
        data class ToPaymentMethodScreen(val deliveryCode: String): Effect()
    }

    // Event
    sealed class Event {
        object Dismissed : Event()
    }

    // Update
    sealed class Update {
        data class Loader(val isVisible: Boolean): Update()
        /**
         * Carries only the cart and address, with neither restaurant nor shop details.
         */
        data class CartUpdated(val cart: Cart, val address: AddressModel): Update()
        /**
         * Unlike the shop in CartShopUpdated, the restaurant here may be null, so this update can
         * carry a cart and address without restaurant details.
         */
        data class CartRestaurantUpdated(val cart: Cart, val address: AddressModel, val restaurant: RestaurantDetails?): Update()
        data class CartShopUpdated(val cart: Cart, val address: AddressModel, val shop: Shop): Update()

        data class CommentUpdated(val comment: String): Update()
        data class ChangeMainContentVisibility(val isVisible: Boolean): Update()
    }
}
