/*
 * Exposes a javax.inject Provider, deferring binder creation until get.
 */
package ralbera

import javax.inject.Provider

interface BraroTixDependencies {

    fun routerLazy(): Provider<BraroTixBinder>
}
