package deliverydetailsdi;

import ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment;

/**
 * Implemented by the generated component; injects the members of DeliveryDetailsFragment.
 */
public interface ScreenComponent {
    void inject(DeliveryDetailsFragment fragment);
}
