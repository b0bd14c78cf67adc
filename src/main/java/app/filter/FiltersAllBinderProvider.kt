/*
 * Exposes a javax.inject Provider from which FiltersAllBinder instances are obtained.
 */
package app.filter

import javax.inject.Provider

interface FiltersAllBinderProvider {
    val binder: Provider<FiltersAllBinder>
}
