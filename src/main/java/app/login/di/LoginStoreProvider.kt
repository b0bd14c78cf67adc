/*
 * Supplies a LoginStore by delegating to the passed LoginStoreFactory and returning the result of
 * create() unchanged.
 */
package app.login.di

import app.login.store.LoginStoreFactory
import ru.caldefen.domain.feature.auth.login.store.LoginStore

object LoginStoreProvider {
    fun provideLoginStore(factory: LoginStoreFactory): LoginStore {
        return factory.create()
    }
}
