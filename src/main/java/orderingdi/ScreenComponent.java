package orderingdi;

import ru.caldefen.presentation.screen.galdelin.GaldeLinFragment;

/**
 * Implemented by the fragment component; the Hilt base of GaldeLinFragment casts its component to this to inject it.
 */
public interface ScreenComponent {
    void inject(GaldeLinFragment fragment);
}
