/*
 * Contract for handing out a lazily resolved SearchEditAddressBinder provider.
 */
package app.address

import javax.inject.Provider

interface BinderProvider {

    fun provideBinder(): Provider<SearchEditAddressBinder>
}
