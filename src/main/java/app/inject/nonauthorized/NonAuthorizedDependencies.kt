/*
 * Provides the binder through a javax.inject Provider, so an instance is obtained by calling get()
 * when it is needed.
 */
package app.inject.nonauthorized

import javax.inject.Provider

internal interface NonAuthorizedDependencies {
    val binder: Provider<NonAuthorizedBinder>
}
