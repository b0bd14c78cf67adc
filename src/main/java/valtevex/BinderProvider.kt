/*
 * Exposes a javax.inject Provider from which BrabeNixBinder instances are obtained on demand.
 */
package valtevex

import javax.inject.Provider

interface BinderProvider {

    fun provideBinder(): Provider<BrabeNixBinder>
}
