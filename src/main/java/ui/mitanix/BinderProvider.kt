/*
 * Exposes the dialog binder through a javax.inject Provider for deferred lookup.
 */
package ui.mitanix

import javax.inject.Provider

interface BinderProvider {
    val binder: Provider<MitaNixDialogBinder>
}
