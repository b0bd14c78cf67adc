/*
 * Defines the contract of a store driven by Confirm and Dismiss actions, holding a Parcelable list
 * state and emitting Labels for errors or for navigation by list id.
 */
package ru.caldefen.domain.feature.purchaseListSharedWithYou.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store

interface PurchaseListSharedWithYouDialogStore :
    Store<
        PurchaseListSharedWithYouDialogStore.Action,
        PurchaseListSharedWithYouDialogStore.State,
        PurchaseListSharedWithYouDialogStore.Label
        > {

    // isLoading defaults to false when the caller omits it; every other field must be given.
    @Parcelize
    data class State(
        val purchaseListId: String,
        val purchaseListName: String,
        val productsCount: Int,
        val isUserHasTheSamePurchaseList: Boolean,
        val isPurchaseListFeatureEnabled: Boolean,
        val isLoading: Boolean = false,
    ) : Parcelable

    sealed class Action {
        object Confirm : Action()
        object Dismiss : Action()
    }

    // Empty marker object with no members.
    object Marker

    // Effect is not one of the Store type arguments above.
    sealed class Effect {
        object Show : Effect()
        object Hide : Effect()
    }

    sealed class Label {
        object Empty : Label()
        data class ProcessError(val error: Throwable) : Label()
        data class NavigateToDetailScreen(val purchaseListId: String) : Label()
    }
}
