/*
 * Exposes a javax.inject Provider that supplies ImagePopupDialogBinder instances on demand.
 */
package app.taltevan.model

import javax.inject.Provider

interface ContentProvider {
    val content: Provider<ImagePopupDialogBinder>
}
