/*
 * Defines the contract of a dialog store by giving Store its three type arguments: ScreenComponent
 * for user actions, State for screen data and ComponentBuilder for outcomes the store emits.
 */
package ru.caldefen.domain.feature.galleFen.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.feature.createPurchasesList.store.CreateBraroTixFragmentArgs
import ru.caldefen.domain.model.braroTix.PurchaseList

interface GalleFenDialogStore : Store<GalleFenDialogStore.ScreenComponent, GalleFenDialogStore.State, GalleFenDialogStore.ComponentBuilder> {

    sealed class ComponentBuilder {
        object Dismissed: ComponentBuilder()
        data class ProcessError(val error: Throwable) : ComponentBuilder()
        data class NavigateToCreateNewPurchaseListScreen(
            val fragmentArgs: CreateBraroTixFragmentArgs
        ) : ComponentBuilder()
        object Finished: ComponentBuilder()
    }

    sealed class ScreenComponent {
        data class OnPurchaseListClicked(val purchaseListId: String): ScreenComponent()
        object OnCloseClicked: ScreenComponent()
    }

    @Parcelize
    data class State(
        val productArticle: String,
        val productQuantity: Double,
        val productMeasure : String,
        val braroTix: List<PurchaseList>,
        val isLoading : Boolean = false
    ) : Parcelable

    object FavoritesListenerHolder

    /**
     * Has two singleton cases, Idle and FavoritesListener.
     */
    sealed class FavoritesController {
        object Idle : FavoritesController()
        object FavoritesListener : FavoritesController()
    }
}
