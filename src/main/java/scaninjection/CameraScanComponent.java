package scaninjection;

import ru.caldefen.presentation.screen.scanproduct.ScanProductFragment;

/**
 * Injects the product scan screen; the Hilt component that holds the screen implements it.
 */
public interface CameraScanComponent {
    void injectScanProductFragment(ScanProductFragment fragment);
}
