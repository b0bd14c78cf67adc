/*
 * Declares the contract of a store for a screen listing purchase lists: it takes Intent values,
 * holds a Parcelable State, and emits one-off Effect values. Result variants describe updates to
 * State's fields. Deletion is split into a click intent and a separate confirmation intent, each
 * carrying the list id.
 */
package ru.caldefen.domain.feature.braroTix.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.braroTix.PurchaseList

interface BraroTixStore :
    Store<BraroTixStore.Intent, BraroTixStore.State, BraroTixStore.Effect> {

    sealed class Intent {
        data class OnPurchaseListClicked(val id: String) : Intent()
        data class OnPurchaseListDeleteClicked(val id: String) : Intent()
        data class OnPurchaseListDeleteConfirmed(val id: String) : Intent()
        object OnRefreshRequested : Intent()
        object OnScreenOpened : Intent()
        object OnBackPressed : Intent()
    }

    sealed class Feedback {
        object NoFeedback : Feedback()
    }

    /**
     * Parcelize generates the Parcelable code, so each field type must be one it can write.
     */
    @Parcelize
    data class State(
        val braroTix: List<PurchaseList> = emptyList(),
        val isBraroTixLoading: Boolean = false,
        val isEmptyViewVisible: Boolean = false
    ) : Parcelable

    sealed class Result {
        data class PurchasesIsLoading(val isLoading: Boolean) : Result()
        data class PurchasesIsEmptyViewVisible(val isEmptyViewVisible: Boolean) : Result()
        /**
         * Carries all three State fields in a single Result.
         */
        data class ProcessPurchases(
            val isEmptyViewVisible: Boolean,
            val isLoading: Boolean,
            val braroTix: List<PurchaseList>
        ) : Result()
    }

    sealed class Effect {
        data class NavigateToPurchasesListDetailsScreen(val listId: String = "") : Effect()
        object NavigateBack : Effect()
        /**
         * Wraps the thrown error for the screen rather than putting it in State.
         */
        data class ProcessError(val error: Throwable) : Effect()
        data class ShowConfirmDeletePurchaseList(val id: String) : Effect()
        object NoEffect : Effect()
    }
}
