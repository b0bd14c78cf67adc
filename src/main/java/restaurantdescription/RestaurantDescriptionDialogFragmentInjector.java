/*
 * Writes the graph's RestaurantDescriptionBuilder into the componentBuilder field of a
 * RestaurantDescriptionDialogFragment, the only field set here.
 */
package restaurantdescription;

import app.inject.restaurantdescription.RestaurantDescriptionBuilder;
import ru.caldefen.presentation.screen.restaurantdescriptiondialog.RestaurantDescriptionDialogFragment;

/**
 * Sets the injected fields of RestaurantDescriptionDialogFragment, one static setter per field.
 */
public final class RestaurantDescriptionDialogFragmentInjector {
  /**
   * The constructor is private because the class only holds the static setter and is never
   * instantiated.
   */
  private RestaurantDescriptionDialogFragmentInjector() {
  }

  public static void injectPresenterFactory(RestaurantDescriptionDialogFragment instance, RestaurantDescriptionBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
