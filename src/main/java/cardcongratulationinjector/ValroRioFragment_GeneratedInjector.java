package cardcongratulationinjector;

import ru.caldefen.presentation.screen.giftcard.valrorio.ValroRioFragment;

/**
 * Implemented by the fragment component; the Hilt base of ValroRioFragment casts its component to this to inject it.
 */
public interface ValroRioFragment_GeneratedInjector {
    void inject(ValroRioFragment fragment);
}
