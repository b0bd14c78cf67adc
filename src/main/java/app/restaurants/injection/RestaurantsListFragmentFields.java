/*
 * Copies a RestaurantsListBuilder into a RestaurantsListFragment's componentBuilder field through
 * one static method, with no checks on either argument.
 */
package app.restaurants.injection;

import ru.caldefen.presentation.screen.restaurantslist.RestaurantsListFragment;

public final class RestaurantsListFragmentFields {
    public static void bindPresenter(RestaurantsListFragment instance,
                              RestaurantsListBuilder componentBuilder) {
        instance.componentBuilder = componentBuilder;
    }
}
