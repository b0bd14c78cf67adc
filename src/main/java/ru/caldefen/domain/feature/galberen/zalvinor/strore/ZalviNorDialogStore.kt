/*
 * Defines the contract for a store behind a two-product combo dialog. Click actions arrive from
 * either list, and State holds both product lists with the current pick from each.
 * AddComboToBasket goes out carrying the chosen pair together.
 */
package ru.caldefen.domain.feature.galberen.zalvinor.strore

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.galberen.GalbeRenProduct

interface ZalviNorDialogStore : Store<ZalviNorDialogStore.Action2, ZalviNorDialogStore.State, ZalviNorDialogStore.Command> {
    sealed class Action2() {
        object Empty : Action2()
        object Idle : Action2()
        /**
         * The first-list and second-list click actions each carry the clicked product for their
         * own list.
         */
        data class OnProductsFirstClicked(val product: GalbeRenProduct) : Action2()
        data class OnProductsSecondClicked(val product: GalbeRenProduct) : Action2()
    }

    sealed class Command() {
        object Empty : Command()
        data class AddComboToBasket(val productFirst: GalbeRenProduct, val productSecond: GalbeRenProduct) :
            Command()
    }

    /**
     * SelectionAction is not among the types this Store interface is parameterised with.
     */
    sealed class SelectionAction() {
        data class SelectedProductFirst(val selectedProduct: GalbeRenProduct) : SelectionAction()
        data class SelectedProductSecond(val selectedProduct: GalbeRenProduct) : SelectionAction()
    }

    /**
     * Parcelable so the selection and both product lists can be saved and restored with the
     * dialog; GalbeRenProduct must be Parcelable too.
     */
    @Parcelize
    data class State(
        val selectedProductFirst: GalbeRenProduct,
        val selectedProductSecond: GalbeRenProduct,
        val productsFirst: List<GalbeRenProduct>,
        val productsSecond: List<GalbeRenProduct>
    ) : Parcelable

    companion object
}
