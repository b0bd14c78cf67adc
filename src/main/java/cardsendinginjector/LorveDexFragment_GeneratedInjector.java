package cardsendinginjector;

import ru.caldefen.presentation.screen.giftcard.lorvedex.LorveDexFragment;

/**
 * Implemented by the fragment component; the Hilt base of LorveDexFragment casts its component to this to inject it.
 */
public interface LorveDexFragment_GeneratedInjector {
    void inject(LorveDexFragment fragment);
}
