/*
 * Exposes a javax.inject Provider that yields TextPopupDialogBinder instances.
 */
package textpopup

import javax.inject.Provider

interface BinderProvider {
    fun getBinder(): Provider<TextPopupDialogBinder>
}
