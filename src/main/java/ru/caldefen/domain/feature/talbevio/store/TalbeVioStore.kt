/*
 * Declares the contract of a store for a product-quantity screen, typed by Intent2, State and
 * Label. Intents carry user actions: stepping or setting the amount, adding to the cart and
 * closing. Msg cases describe the state changes to apply, and labels carry one-off outcomes such
 * as errors or navigation. State is Parcelable, so it can be saved and restored.
 */
package ru.caldefen.domain.feature.talbevio.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.error2.LoadState
import app.product.state.MeasureType
import store2.Store
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.restaurants.RalsaTixDetails

interface TalbeVioStore :
    Store<TalbeVioStore.Intent2, TalbeVioStore.State, TalbeVioStore.Label> {

    /**
     * A fresh State has amount 1.0, decrease disabled, loading off and buyState READY. The cart
     * fields stay null until cart data arrives.
     */
    @Parcelize
    data class State(
        val isLoading: Boolean = false,
        val partnerCode: String = "",
        val article: String = "",
        val productDetails: RalsaTixDetails = RalsaTixDetails(),
        val currentAmount: Double = 1.0,
        val enableDecrease: Boolean = false,
        val isOrderDataCompleted: Boolean = false,
        val currentCartProducts: List<CartProduct>? = null,
        val cartPartnerCode: String? = null,
        val deliveryType: String? = null,
        val measure: MeasureType = MeasureType.UNDEFINED,
        val buyState: LoadState = LoadState.READY
    ): Parcelable

    sealed class Intent2 {
        object Increase : Intent2()
        data class OnAmountChanged(val amount: Double) : Intent2()
        object Decrease : Intent2()
        object AddToCart : Intent2()
        object Close : Intent2()
    }

    /**
     * Msg is not a Store type parameter. CartChanged carries dateReceipt, which has no matching
     * State field.
     */
    sealed class Msg {
        data class Loader(val isVisible: Boolean) : Msg()
        object Reset : Msg()
        data class AmountChanged(val amount: Double) : Msg()
        data class ProductDetailsFetched(val product: RalsaTixDetails) : Msg()
        /**
         * The measure travels with the amount, so both State fields can change together.
         */
        data class UpdateCounter(val amount: Double, val measure: MeasureType) : Msg()

        data class CartChanged(
            val deliveryType: String?,
            val cartProducts: List<CartProduct>?,
            val cartPartnerCode: String?,
            val isOrderDataCompleted: Boolean,
            val dateReceipt: String?
        ) : Msg()

        object Idle : Msg()

        data class BuyStateChanged(val buyState: LoadState) : Msg()
    }

    sealed class Label {
        object ShowMessage : Label()
        object Closed : Label()
        object Cancelled : Label()
        object CartUpdated : Label()
        data class ProcessError(val error: Throwable) : Label()
        /**
         * cityId is nullable, but partnerCode is not.
         */
        data class NavigateToShipmentMethod(val partnerCode: String, val cityId: String?) : Label()
    }

    sealed class Command {
        object Retry : Command()
        object Back : Command()
        object ShowCart : Command()
    }
}
