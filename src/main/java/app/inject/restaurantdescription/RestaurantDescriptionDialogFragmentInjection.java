/*
 * Assigns the supplied RestaurantDescriptionBuilder to the dialog fragment's componentBuilder
 * field by direct field access, replacing any earlier value.
 */
package app.inject.restaurantdescription;

import ru.caldefen.presentation.screen.restaurantdescriptiondialog.RestaurantDescriptionDialogFragment;

public final class RestaurantDescriptionDialogFragmentInjection {
  public static void injectDependency(RestaurantDescriptionDialogFragment fragment,
      RestaurantDescriptionBuilder componentBuilder) {
    fragment.componentBuilder = componentBuilder;
  }
}
