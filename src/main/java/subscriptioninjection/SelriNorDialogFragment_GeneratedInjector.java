package subscriptioninjection;

import ru.caldefen.presentation.dialog.prime.subscriptioncontinue.SelriNorDialogFragment;

/**
 * The component Hilt_SelriNorDialogFragment casts to before injecting the fragment.
 */
public interface SelriNorDialogFragment_GeneratedInjector {
  void inject(SelriNorDialogFragment fragment);
}
