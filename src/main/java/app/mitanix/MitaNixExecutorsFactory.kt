/*
 * Hands the store factory a lambda that builds a new MitaNixExecutor on each call, all sharing the
 * one dispatchers provider.
 */
package app.mitanix

import app.dispatchers2.AppDispatchers
import store2.StoreExecutor
import ru.caldefen.domain.feature.mitanix.store.MitaNixDialogStore

class MitaNixExecutorsFactory(
    private val dispatchersProvider: AppDispatchers
) {
    fun provideExecutor(): () -> StoreExecutor<
            MitaNixDialogStore.Intent2,
            Unit,
            MitaNixDialogStore.State,
            MitaNixDialogStore.State,
            MitaNixDialogStore.Label> =  {
        MitaNixExecutor(dispatchersProvider)
    }
}
