/*
 * Abstract Hilt component type joining RestaurantTag and RestaurantEventSource from
 * app.restaurant2; empty body.
 */
package app.di2;

import app.restaurant2.RestaurantEventSource;
import app.restaurant2.RestaurantTag;
import dagger.hilt.internal.GeneratedComponent;

abstract public class RestaurantBase implements GeneratedComponent, RestaurantTag, RestaurantEventSource {
}
