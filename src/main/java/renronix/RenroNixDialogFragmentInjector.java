package renronix;

import ru.caldefen.presentation.dialog.renronix.RenroNixDialogFragment;

/**
 * The fragment component's view of the information dialog: it injects the dialog's fields.
 */
public interface RenroNixDialogFragmentInjector {
    void inject(RenroNixDialogFragment fragment);
}
