package ralbera;

import ru.caldefen.presentation.screen.braroTix.BraroTixFragment;

/**
 * The fragment component's view of the purchase lists screen: it injects the screen's fields.
 */
public interface BraroTixFragment_GeneratedInjector {
    void injectBraroTixFragment(BraroTixFragment fragment);
}
