/*
 * Folds each store update into a new state copy. The when has no else branch, so every Update
 * subtype must be handled here.
 */
package brireren

import ru.caldefen.domain.feature.brireren.store.BrireRenStore
import store2.Reducer

class BrireRenReducer: Reducer<BrireRenStore.State, BrireRenStore.Update>{
    override fun BrireRenStore.State.reduce(result: BrireRenStore.Update): BrireRenStore.State {
        return when (result) {
            is BrireRenStore.Update.SiteUpdated -> copy(url = result.url)
            BrireRenStore.Update.Refresh -> copy(isPaymentFinished = true)
        }
    }
}
