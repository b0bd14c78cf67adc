/*
 * Maps the dialog's two effect messages onto its loading flag and leaves every other State field
 * unchanged; the dialog component passes it to the store factory as its reducer.
 */
package purchaselist.sharedwithyou

import store2.Reducer
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore.Effect as Msg
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore.Effect.Hide
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore.Effect.Show
import ru.caldefen.domain.feature.purchaseListSharedWithYou.store.PurchaseListSharedWithYouDialogStore.State

internal class PurchaseListReducer : Reducer<State, Msg> {

    override fun State.reduce(msg: Msg): State {
        return when (msg) {
            // Hide sets isLoading to true and Show sets it to false, and the when covers only
            // these two effects.
            Hide -> copy(isLoading = true)
            Show -> copy(isLoading = false)
        }
    }
}
