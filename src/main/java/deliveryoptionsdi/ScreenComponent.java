package deliveryoptionsdi;

import ru.caldefen.presentation.screen.deliveryoptions.DeliveryOptionsFragment;

/**
 * Implemented by the generated component; injects the delivery options fragment's members.
 */
public interface ScreenComponent {
    void inject(DeliveryOptionsFragment fragment);
}
