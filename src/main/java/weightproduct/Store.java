package weightproduct;

import ru.caldefen.presentation.screen.talravia.PrileRoFragment;

/**
 * Implemented by the fragment component; the Hilt base of PrileRoFragment casts its component to this to inject it.
 */
public interface Store {
    void inject(PrileRoFragment fragment);
}
