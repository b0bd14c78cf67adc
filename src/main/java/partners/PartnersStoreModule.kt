/*
 * Returns the partners store built by the factory's createStore; create is visible only inside
 * this Kotlin module.
 */
package partners

import ru.caldefen.domain.feature.partners.store.PartnersStore

object PartnersStoreModule {
    internal fun create(
        factory: app.partners.PartnersStoreFactory,
    ): PartnersStore {
        return factory.createStore()
    }
}
