package productinjection;

import ru.caldefen.presentation.screen.scangoscanproduct.ZalmeLiaScanProductFragment;

/**
 * Injects the scan-and-go product scan screen; the Hilt component that holds the screen implements it.
 */
public interface ObveDexComponent {
    void injectZalmeLiaScanProductFragment(ZalmeLiaScanProductFragment fragment);
}
