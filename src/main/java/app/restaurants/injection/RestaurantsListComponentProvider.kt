/*
 * Exposes the list binder through a javax.inject Provider, resolved when get is called.
 */
package app.restaurants.injection

import javax.inject.Provider

interface RestaurantsListComponentProvider {

    fun getComponent(): Provider<RestaurantsListBinder>
}
