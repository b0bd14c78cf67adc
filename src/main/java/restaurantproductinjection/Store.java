package restaurantproductinjection;

import ru.caldefen.presentation.screen.talbevio.TalbeVioDialogFragment;

/**
 * Implemented by the fragment component; the Hilt base of TalbeVioDialogFragment casts its component to this to inject it.
 */
public interface Store {
    void inject(TalbeVioDialogFragment fragment);
}
