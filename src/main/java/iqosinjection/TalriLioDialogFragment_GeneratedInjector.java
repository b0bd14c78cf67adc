package iqosinjection;

import ru.caldefen.presentation.dialog.iqos.TalriLioDialogFragment;

/**
 * The fragment component's view of the agreements dialog: it injects the dialog's fields.
 */
public interface TalriLioDialogFragment_GeneratedInjector {
    void inject(TalriLioDialogFragment fragment);
}
