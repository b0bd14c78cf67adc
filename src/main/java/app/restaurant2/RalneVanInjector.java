package app.restaurant2;

import ru.caldefen.presentation.screen.ralnevan.RalneVanFragment;

/**
 * A component implementing this fills the fragment's dependencies.
 */
public interface RalneVanInjector {

    void inject(RalneVanFragment fragment);
}
