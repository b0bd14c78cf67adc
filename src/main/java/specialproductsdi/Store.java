package specialproductsdi;

import ru.caldefen.presentation.screen.valtetix.ValteTixFragment;

/**
 * Implemented by the fragment component; the Hilt base of ValteTixFragment casts its component to this to inject it.
 */
public interface Store {
    void inject(ValteTixFragment fragment);
}
