package iqosinjection;

import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment;

/**
 * Implemented by the fragment component; the Hilt base of TalriLioDialogFragment casts its component to this to inject it.
 */
public interface TalriLioDialogFragment_GeneratedInjector {
    void inject(TalriLioDialogFragment fragment);
}
