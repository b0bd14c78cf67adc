/*
 * Defines the contract of a store for a purchase screen: the store takes Action2 input from the
 * UI, holds a State and emits one-off Effect values. Change values carry purchase data, future
 * purchases, loader visibility, a reset and cart updates. State holds what the screen shows.
 */
package ru.caldefen.domain.feature.mirinex.store

import android.os.Parcelable
import app.error2.ErrorInfo
import kotlinx.parcelize.Parcelize
import store2.Store
import app.mirinex.ProductParamsHolder
import purchase.PurchaseMode
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.PurchaseFuture

interface MiriNexStore : Store<MiriNexStore.Action2, MiriNexStore.State, MiriNexStore.Effect> {

    sealed class Action2 {
        object OnRetryClicked : Action2()
        object OnBackClicked : Action2()
        /**
         * Carries the whole holder, while OnAddToCartClicked carries only one ProductParams entry.
         */
        data class OnCleaningCartButtonClicked(val params: ProductParamsHolder) : Action2()
        data class OnAddToCartClicked(
            val params: ProductParamsHolder.ProductParams
        ) : Action2()
    }

    /**
     * Change is not one of the Store type parameters, so it is not exposed through the Store
     * generic signature.
     */
    sealed class Change {
        data class ProcessPurchase(
            val flow: PurchaseMode,
            val orderId: String,
            val purchase: Purchase,
            val paging: Paging,
        ) : Change()

        data class ProcessFuturePurchases(
            val flow: PurchaseMode,
            val purchases: PurchaseFuture
        ) : Change()

        data class Loader(val isVisible: Boolean) : Change()

        object Reset : Change()

        data class CartInfoUpdated(
            val cart: Cart
        ) : Change()
    }

    @Parcelize
    data class State(
        val id: String = "",
        val canRepeat: Boolean = false,
        val address: String = "",
        val addressIsVisible: Boolean = false,
        val dateTime: String = "",
        val dateTimeIsVisible: Boolean = false,
        val futurePurchases: PurchaseFuture = PurchaseFuture(),
        val buyIsAvailable: Boolean = false,
        val purchase: Purchase = Purchase(),
        val paging: Paging = Paging(),
        val isDeliveryTypeVisible: Boolean = false,
        val purchaseType: PurchaseType = PurchaseType.DEFAULT,
        val isLoading: Boolean = false,
        val cartPartnerCode: String? = null
    ): Parcelable {
        // Cleaning is allowed only without a partner cart and when there is something in either basket
        fun isCleaningAllowed() = cartPartnerCode.isNullOrEmpty() && (futurePurchases.basket.isNotEmpty() || purchase.basket.isNotEmpty())
        enum class PurchaseType { DEFAULT, COMPILATION }
    }

    /**
     * Neither the Store type parameters nor Effect refer to Navigation.
     */
    sealed class Navigation {
        object Back : Navigation()
        object Catalog : Navigation()
    }

    sealed class Effect {
        data class ProcessError(val error: ErrorInfo?) : Effect()
        data class ShowMessage(val message: String) : Effect()
        object CloseDialog : Effect()
        data class ShowLimitAddedMessage(val message: String) : Effect()
        object ShowCartEmpty : Effect()
        /**
         * Takes the same holder type as OnCleaningCartButtonClicked, so the dialog can receive the
         * clicked params unchanged.
         */
        data class ShowCleanupDialog(val params: ProductParamsHolder) : Effect()
    }
}
