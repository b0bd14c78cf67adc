package app.restaurants.injection;

/**
 * Tags the component surface app.di2.BaseCharlie; it declares nothing.
 */
public interface RestaurantsProvider {
}
