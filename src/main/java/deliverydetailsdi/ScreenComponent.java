package deliverydetailsdi;

import ru.caldefen.presentation.screen.deliverydetails.DeliveryDetailsFragment;

/**
 * Implemented by the fragment component; the Hilt base of DeliveryDetailsFragment casts its component to this to inject it.
 */
public interface ScreenComponent {
    void inject(DeliveryDetailsFragment fragment);
}
