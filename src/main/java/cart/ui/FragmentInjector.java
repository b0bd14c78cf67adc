package cart.ui;

import ru.caldefen.presentation.screen.lansaza.FenleLinFragment;

/**
 * Injects the scan-and-go product screen; the Hilt component that holds the screen implements it.
 */
public interface FragmentInjector {
    void injectFragment(FenleLinFragment fragment);
}
