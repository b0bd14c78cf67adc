/*
 * Abstract Hilt component type combining RestaurantsListComponent and
 * RestaurantsListComponentProvider; its body is empty, so its members all come from the
 * implemented interfaces.
 */
package app.di2;

import app.restaurants.injection.RestaurantsListComponent;
import app.restaurants.injection.RestaurantsListComponentProvider;
import dagger.hilt.internal.GeneratedComponent;

abstract public class RestaurantsListComponentBase implements GeneratedComponent, RestaurantsListComponent, RestaurantsListComponentProvider {
}
