package promo;

import ru.caldefen.presentation.screen.taldadex.TaldaDexFragment;

/**
 * Implemented by the fragment component; the Hilt base of TaldaDexFragment casts its component to this to inject it.
 */
public interface ScreenComponent {
    void inject(TaldaDexFragment fragment);
}
