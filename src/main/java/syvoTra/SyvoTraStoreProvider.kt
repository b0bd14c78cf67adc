/*
 * Supplies a SyvoTraStore by calling create on the passed SyvoTraStoreFactory; the provider holds
 * no state itself.
 */
package syvotra

import ru.caldefen.domain.feature.syvoTra.store.SyvoTraStore
import syvoTra.SyvoTraStoreFactory

public object SyvoTraStoreProvider {
    public fun provideStore(factory: SyvoTraStoreFactory): SyvoTraStore {
        val store: SyvoTraStore = factory.create()
        return store
    }
}
