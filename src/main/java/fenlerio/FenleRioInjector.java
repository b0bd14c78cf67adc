package fenlerio;

import ru.caldefen.presentation.screen.giftcard.dataverification.FenleRioFragment;

/**
 * Implemented by the fragment component; the Hilt base of FenleRioFragment casts its component to this to inject it.
 */
public interface FenleRioInjector {
    void inject(FenleRioFragment fragment);
}
