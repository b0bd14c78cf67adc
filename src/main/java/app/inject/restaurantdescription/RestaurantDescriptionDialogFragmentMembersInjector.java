/*
 * Declares a single void inject method whose only parameter is a
 * RestaurantDescriptionDialogFragment.
 */
package app.inject.restaurantdescription;

import ru.caldefen.presentation.screen.restaurantdescriptiondialog.RestaurantDescriptionDialogFragment;

public interface RestaurantDescriptionDialogFragmentMembersInjector {
  void inject(RestaurantDescriptionDialogFragment restaurantDescriptionDialogFragment);
}
