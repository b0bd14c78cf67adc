package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.inject.restaurantdescription.RestaurantDescriptionComponent;
import app.inject.restaurantdescription.RestaurantDescriptionBinderProvider;

/**
 * Component surface for the restaurant description dialog and its binder provider.
 */
abstract public class RestaurantDescriptionDialogSubcomponent implements GeneratedComponent, RestaurantDescriptionComponent, RestaurantDescriptionBinderProvider {
}
