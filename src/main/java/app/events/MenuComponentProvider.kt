package app.events

import di.Provider

/**
 * Hands out MenuViewModel through a Provider rather than as a ready instance.
 */
interface MenuComponentProvider {
    val component: Provider<MenuViewModel>
}
