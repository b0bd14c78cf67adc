package shopinjection;

import ru.caldefen.presentation.screen.ixlevel.IxleVelFragment;

/**
 * Injects the scan-and-go shop scan screen; the Hilt component that holds the screen implements it.
 */
public interface ScanShopComponent {
    void injectIxleVelFragment(IxleVelFragment fragment);
}
