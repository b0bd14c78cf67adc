/*
 * Exposes a javax.inject Provider through which callers obtain MenuViewModel instances.
 */
package app.events

import javax.inject.Provider

interface MenuComponentProvider {
    val component: Provider<MenuViewModel>
}
