/*
 * Returns a javax.inject Provider, so callers obtain ScreenComponent through its get().
 */
package app.restaurant2

import javax.inject.Provider

interface RestaurantEventSource {

    fun events(): Provider<ScreenComponent>
}
