package app.di2;

import app.delivery2.ShipmentMethodComponent;
import app.delivery2.ShipmentMethodBinderProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface joining the screen's component and the entry point its fragment reads.
 */
abstract public class ShipmentMethodComponentBase implements GeneratedComponent, ShipmentMethodComponent, ShipmentMethodBinderProvider {
}
