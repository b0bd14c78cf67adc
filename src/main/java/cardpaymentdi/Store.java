package cardpaymentdi;

import ru.caldefen.presentation.screen.brireren.BrireRenFragment;

/**
 * Implemented by the fragment component; the Hilt base of BrireRenFragment casts its component to this to inject it.
 */
public interface Store {
    void inject(BrireRenFragment fragment);
}
