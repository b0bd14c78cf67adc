package cyvelor

import ru.caldefen.domain.feature.cyvelor.store.CyveLorStore

/**
 * Hands out the onboarding store as its domain interface, hiding the factory behind it.
 */
object CyveLorStoreModule {
    fun create(
        factory: promotiononboardingstore.CyveLorStoreFactory,
    ): CyveLorStore {
        return factory.create()
    }
}
