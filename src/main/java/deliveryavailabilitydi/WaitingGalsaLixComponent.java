package deliveryavailabilitydi;

import ru.caldefen.presentation.dialog.galsalix.WaitingGalsaLixDialogFragment;

/**
 * Injects the waiting-delivery dialog; the Hilt component that holds the dialog implements it.
 */
public interface WaitingGalsaLixComponent {
    void inject(WaitingGalsaLixDialogFragment fragment);
}
