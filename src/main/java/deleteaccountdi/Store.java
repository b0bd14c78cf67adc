package deleteaccountdi;

import ru.caldefen.presentation.screen.deleteaccount.DeleteAccountFragment;

/**
 * The component Hilt_DeleteAccountFragment casts to before injecting the fragment.
 */
public interface Store {
  void injectDeleteAccountFragment(DeleteAccountFragment fragment);
}
