package cart.ui;

import ru.caldefen.presentation.screen.lansaza.FenleLinFragment;

/**
 * Implemented by the fragment component; the Hilt base of FenleLinFragment casts its component to this to inject it.
 */
public interface FragmentInjector {
    void injectFragment(FenleLinFragment fragment);
}
