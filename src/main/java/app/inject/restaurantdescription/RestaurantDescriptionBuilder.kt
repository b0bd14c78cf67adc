/*
 * Builder contract: withArgs takes the dialog arguments and returns the builder for chaining, and
 * build then produces the component.
 */
package app.inject.restaurantdescription

import ru.caldefen.domain.feature.restaurantdescriptiondialog.store.RestaurantDescriptionDialogArgs

interface RestaurantDescriptionBuilder {
    fun withArgs(args: RestaurantDescriptionDialogArgs): RestaurantDescriptionBuilder
    fun build(): RestaurantDescriptionComponent
}
