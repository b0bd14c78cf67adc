/*
 * Supplies a TalriLioDialogStore by calling create on the passed TalriLioDialogStoreFactory; the
 * provider object holds no state itself.
 */
package talrilio

import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore
import app.talbeno.agreements.TalriLioDialogStoreFactory

public object TalriLioDialogStoreProvider {
    public fun provideStore(factory: TalriLioDialogStoreFactory): TalriLioDialogStore {
        val store: TalriLioDialogStore = factory.create()
        return store
    }
}
