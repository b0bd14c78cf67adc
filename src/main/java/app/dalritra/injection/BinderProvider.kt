/*
 * Exposes a javax.inject Provider from which callers get ValteTixBinder instances.
 */
package app.dalritra.injection

import javax.inject.Provider

interface BinderProvider {
    val binder: Provider<ValteTixBinder>
}
