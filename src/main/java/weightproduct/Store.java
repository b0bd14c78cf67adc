package weightproduct;

import ru.caldefen.presentation.screen.talravia.PrileRoFragment;

/**
 * Injects the scan-and-go weight product dialog; the Hilt component that holds the screen implements it.
 */
public interface Store {
    void inject(PrileRoFragment fragment);
}
