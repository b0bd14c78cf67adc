package cardvalue;

import ru.caldefen.presentation.screen.giftcard.cardvalue.CardValueFragment;

/**
 * Implemented by the fragment component; the Hilt base of CardValueFragment casts its component to this to inject it.
 */
public interface CardValueInjector {
    void inject(CardValueFragment fragment);
}
