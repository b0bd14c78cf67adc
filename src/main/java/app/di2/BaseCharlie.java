package app.di2;

import app.restaurants.injection.RestaurantsMarker;
import app.restaurants.injection.RestaurantsProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for restaurant lists; contributes nothing beyond its interfaces.
 */
abstract public class BaseCharlie implements GeneratedComponent, RestaurantsMarker, RestaurantsProvider {
}
