/*
 * Exposes a provider that hands out WaitingDialogBinder instances on demand.
 */
package ui.waitingdialog

import javax.inject.Provider

internal interface BinderProvider {
    fun provideBinder(): Provider<WaitingDialogBinder>
}
