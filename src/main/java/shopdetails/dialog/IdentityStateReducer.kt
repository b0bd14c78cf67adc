/*
 * Provides the reducer for the shop details dialog store, where reduce returns the receiver state
 * itself for any message.
 */
package shopdetails.dialog

import store2.Reducer
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.NoAction
import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogStore.State

// Messages never change the dialog state.
internal class IdentityStateReducer : Reducer<State, NoAction> {
    override fun State.reduce(result: NoAction): State = this
}
