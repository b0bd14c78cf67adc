package deliveryoptionsdi;

import ru.caldefen.presentation.screen.deliveryoptions.DeliveryOptionsFragment;

/**
 * Implemented by the fragment component; the Hilt base of DeliveryOptionsFragment casts its component to this to inject it.
 */
public interface ScreenComponent {
    void inject(DeliveryOptionsFragment fragment);
}
