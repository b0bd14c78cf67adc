package shopinjection;

import ru.caldefen.presentation.screen.ixlevel.IxleVelFragment;

/**
 * Implemented by the fragment component; the Hilt base of IxleVelFragment casts its component to this to inject it.
 */
public interface ScanShopComponent {
    void injectIxleVelFragment(IxleVelFragment fragment);
}
