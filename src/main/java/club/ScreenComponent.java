package club;

import ru.caldefen.presentation.screen.prirevel.PrireVelFragment;

/**
 * Injects the club screen; the Hilt component that holds the screen implements it.
 */
public interface ScreenComponent {
    void inject(PrireVelFragment fragment);
}
