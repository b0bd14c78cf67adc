/*
 * Returns the ValroRio gift card store built by the given factory.
 */
package valrorio

import ru.caldefen.domain.feature.giftcard.valrorio.store.ValroRioStore

object ValroRioStoreModule {
    fun create(
        factory: app.valrorio.ValroRioStoreFactory,
    ): ValroRioStore {
        return factory.create()
    }
}
