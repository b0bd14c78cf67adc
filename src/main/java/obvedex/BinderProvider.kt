/*
 * Exposes a javax.inject Provider from which QuareFenProductPartialBinder instances are obtained.
 */
package obvedex

import javax.inject.Provider

interface BinderProvider {
    fun getBinder(): Provider<QuareFenProductPartialBinder>
}
