/*
 * Each static method takes the fragment and one dependency and writes it straight into the
 * fragment's field, so these fields must be public to be reached from this package.
 */
package editaddress;

import app.editaddress.EditAddressScreenBuilder;
import app.location.LocationProvider;
import ru.caldefen.presentation.screen.editaddress.EditAddressFragment;

/**
 * Sets the injected fields of EditAddressFragment, one static setter per field.
 */
public final class EditAddressFragment_Injector {
  private EditAddressFragment_Injector() {
  }

  public static void injectLocationProvider(EditAddressFragment instance, LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  /**
   * The EditAddressScreenBuilder goes into the fragment's field named assistedFactory.
   */
  public static void injectScreenBuilder(EditAddressFragment instance, EditAddressScreenBuilder assistedFactory) {
    instance.assistedFactory = assistedFactory;
  }
}
