package deleteaccountdi;

import ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment;

/**
 * Implemented by the fragment component; the Hilt base of DeleteAccountFragment casts its component to this to inject it.
 */
public interface Store {
    void injectDeleteAccountFragment(DeleteAccountFragment fragment);
}
