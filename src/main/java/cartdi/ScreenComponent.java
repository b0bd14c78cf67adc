package cartdi;

import ru.caldefen.presentation.screen.sydador.SydaDorFragment;

/**
 * Injects the scan-and-go cart screen; the Hilt component that holds the screen implements it.
 */
public interface ScreenComponent {
    void inject(SydaDorFragment fragment);
}
