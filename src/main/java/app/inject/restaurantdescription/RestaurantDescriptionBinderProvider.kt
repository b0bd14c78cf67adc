/*
 * Declares where callers get a javax.inject Provider that creates restaurant description dialog
 * binders.
 */
package app.inject.restaurantdescription

import javax.inject.Provider

interface RestaurantDescriptionBinderProvider {
    fun getBinder(): Provider<RestaurantDescriptionDialogBinder>
}
