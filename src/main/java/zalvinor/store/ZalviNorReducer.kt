/*
 * Applies selection actions to the dialog state by replacing only the matching selected product
 * and carrying every other field, including both product lists, into the result.
 */
package zalvinor.store

import store2.Reducer
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore

class ZalviNorReducer : Reducer<ZalviNorDialogStore.State, ZalviNorDialogStore.SelectionAction> {

    override fun ZalviNorDialogStore.State.reduce(result: ZalviNorDialogStore.SelectionAction): ZalviNorDialogStore.State {
        // Each branch returns a new State from copy, so the previous state object is left
        // unchanged.
        return when (result) {
            is ZalviNorDialogStore.SelectionAction.SelectedProductFirst -> {
                copy(selectedProductFirst = result.selectedProduct)
            }
            is ZalviNorDialogStore.SelectionAction.SelectedProductSecond -> {
                copy(selectedProductSecond = result.selectedProduct)
            }
        }
    }
}
