/*
 * Exposes the dialog binder through a Provider, to fetch on demand.
 */
package g30

import javax.inject.Provider

interface SelriNorComponent {
    fun provideBinder(): Provider<SelriNorDialogBinder>
}
