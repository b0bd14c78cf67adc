package shipment;

import ru.caldefen.presentation.screen.shipmentmethod.ShipmentMethodFragment;

/**
 * The fragment component's view of the shipment method screen: it injects the fragment's fields.
 */
public interface ShipmentMethodFragmentInjector {
    void inject(ShipmentMethodFragment fragment);
}
