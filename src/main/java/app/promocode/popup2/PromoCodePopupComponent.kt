/*
 * Dependency component exposing a Provider from which the popup's binder is obtained.
 */
package app.promocode.popup2

import javax.inject.Provider

interface PromoCodePopupComponent {
    val viewModelProvider: Provider<PromoCodePopupDialogBinder>
}
