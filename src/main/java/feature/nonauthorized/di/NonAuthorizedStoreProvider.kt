/*
 * Builds the non-authorized store by delegating to the given factory's create, with no extra
 * setup.
 */
package feature.nonauthorized.di

import nonauthorized.NonAuthorizedStoreFactory
import ru.caldefen.domain.feature.nonauthorized.store.NonAuthorizedStore

object NonAuthorizedStoreProvider {
    fun createStore(factory: NonAuthorizedStoreFactory): NonAuthorizedStore {
        return factory.create()
    }
}
