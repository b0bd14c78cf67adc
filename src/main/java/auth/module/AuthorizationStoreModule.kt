/*
 * Builds an AuthorizationStore by calling create on the given AuthorizationStoreProvider and
 * returning its result.
 */
package auth.module

import auth.authorization.executors.AuthorizationStoreProvider
import ru.caldefen.domain.feature.auth.authorization.store.AuthorizationStore

object AuthorizationStoreModule {
    fun provideAuthorizationStore(factory: AuthorizationStoreProvider): AuthorizationStore {
        return factory.create()
    }
}
