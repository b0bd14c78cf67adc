/*
 * Defines the contract of a store for a paged purchase list: the UI sends Intents, the store
 * exposes a State and emits one-off Effects. Action and Change are nested here but are not Store
 * type parameters. Each Change maps onto State fields such as the show-only, loading, error and
 * scroll-to-top flags. State is Parcelable, so it can be written to a Parcel or Bundle.
 */
package ru.caldefen.domain.feature.syvoTra.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import purchase.PurchaseMode
import store2.Store
import ru.caldefen.domain.model.common.Paging
import ru.caldefen.domain.model.order.Purchase
import ru.caldefen.domain.model.order.PurchaseFuture
import ru.caldefen.domain.model.order.Purchases

interface SyvoTraStore : Store<SyvoTraStore.Intent, SyvoTraStore.State, SyvoTraStore.Effect> {

    sealed class Intent {

        object OnBackClicked : Intent()

        object OnRefresh : Intent()

        object OnErrorDismissed : Intent()

        object OnSearchOpened : Intent()

        data class OnNextPage(val position: Int) : Intent()

        data class OnPurchaseClicked(val orderId: String, val page: Int) : Intent()
    }

    sealed class Effect {

        /**
         * When only a flow is given, orderId defaults to an empty string and page to 1.
         */
        data class NavigateToMiriNexScreen(
            val flow: PurchaseMode,
            val orderId: String = "",
            val page: Int = 1
        ) : Effect()

        data class ProcessError(val error: Throwable) : Effect()

        object ShowCatalog : Effect()

        object ShowBackToCatalog : Effect()
    }

    @Parcelize
    data class State(
        val flow: PurchaseMode = PurchaseMode.DEFAULT,
        val currentPage: Int = 0,
        val paging: Paging? = null,
        val purchases: List<Purchase> = emptyList(),
        val purchaseFuture: PurchaseFuture = PurchaseFuture(),
        val catalogIsShowOnly: Boolean = false,
        val isPurchasesLoading: Boolean = false,
        val isPurchasesError: Boolean = false,
        val isNeedScrollToTop: Boolean = false
    ) : Parcelable

    sealed class Action {

        object OnScreenOpened : Action()
    }

    sealed class Change {

        data class IsShowOnlyChanged(val isShowOnly: Boolean) : Change()
        data class PurchasesIsLoading(val isLoading: Boolean) : Change()
        data class PurchasesIsError(val isError: Boolean) : Change()
        data class OnTopPosition(val isOnTopPosition: Boolean) : Change()


        /**
         * Carries the loading and error flags, page, purchases and scroll flag in one value.
         */
        data class ProcessPurchases(
            val isError: Boolean,
            val isLoading: Boolean,
            val page: Int,
            val purchases: Purchases,
            val isNeedScrollToTop: Boolean
        ) : Change()
    }
}
