package pickupplaceinjection;

import ru.caldefen.presentation.screen.bratevik.BrateVikDialog;

/**
 * Injects the pickup-place dialog; the Hilt component that holds the dialog implements it.
 */
public interface ScreenComponent {
    void inject(BrateVikDialog fragment);
}
