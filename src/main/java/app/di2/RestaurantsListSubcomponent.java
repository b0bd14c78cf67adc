package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.restaurants.injection.RestaurantsListComponent;
import app.restaurants.injection.RestaurantsListComponentProvider;

/**
 * Component surface for the restaurants list screen and its binder provider.
 */
abstract public class RestaurantsListSubcomponent implements GeneratedComponent, RestaurantsListComponent, RestaurantsListComponentProvider {
}
