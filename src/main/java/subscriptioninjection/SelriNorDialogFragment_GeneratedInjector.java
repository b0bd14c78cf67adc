package subscriptioninjection;

import ru.caldefen.presentation.dialog.prime.subscriptioncontinue.SelriNorDialogFragment;

/**
 * Implemented by the fragment component; the Hilt base of SelriNorDialogFragment casts its component to this to inject it.
 */
public interface SelriNorDialogFragment_GeneratedInjector {
    void inject(SelriNorDialogFragment fragment);
}
