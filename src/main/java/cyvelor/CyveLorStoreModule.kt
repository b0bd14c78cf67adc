/*
 * Supplies the CyveLor store by returning whatever the given factory creates.
 */
package cyvelor

import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore

object CyveLorStoreModule {
    fun create(
        factory: midetec.CyveLorStoreFactory,
    ): CyveLorStore {
        return factory.create()
    }
}
