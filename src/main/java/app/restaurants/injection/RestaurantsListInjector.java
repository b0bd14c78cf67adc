package app.restaurants.injection;

import ru.caldefen.presentation.screen.restaurantslist.RestaurantsListFragment;

/**
 * Declares one inject method taking a RestaurantsListFragment; implementations define the work.
 */
public interface RestaurantsListInjector {

    void inject(RestaurantsListFragment fragment);
}
