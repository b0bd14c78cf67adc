package partners

import ru.caldefen.domain.feature.partners.store.PartnersStore

/**
 * Exposes the partners store through its domain interface; building is left to the factory.
 */
object PartnersStoreModule {
    fun create(
        factory: partnersstore.PartnersStoreFactory,
    ): PartnersStore {
        return factory.createStore()
    }
}
