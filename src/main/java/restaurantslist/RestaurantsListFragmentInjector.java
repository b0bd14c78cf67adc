package restaurantslist;

import app.restaurants.injection.RestaurantsListBuilder;
import ru.caldefen.presentation.screen.restaurantslist.RestaurantsListFragment;

/**
 * Sets the injected fields of RestaurantsListFragment, one static setter per field.
 */
public final class RestaurantsListFragmentInjector {
  private RestaurantsListFragmentInjector() {
  }

  public static void injectPresenterFactory(RestaurantsListFragment instance, RestaurantsListBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
