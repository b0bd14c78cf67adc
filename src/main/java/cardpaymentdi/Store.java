package cardpaymentdi;

import ru.caldefen.presentation.screen.brireren.BrireRenFragment;

/**
 * Injects the scan-and-go card payment screen; the Hilt component that holds the screen implements it.
 */
public interface Store {
    void inject(BrireRenFragment fragment);
}
