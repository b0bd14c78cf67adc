package orderingdi;

import ru.caldefen.presentation.screen.galdelin.GaldeLinFragment;

/**
 * Injects the scan-and-go payment screen; the Hilt component that holds the screen implements it.
 */
public interface ScreenComponent {
    void inject(GaldeLinFragment fragment);
}
