/*
 * Exposes one method that returns a javax.inject Provider of TelteRenViewModel instances.
 */
package telteren.ui

import javax.inject.Provider

interface TelteRenAnimationHost {
    fun viewModelProvider(): Provider<TelteRenViewModel>
}
