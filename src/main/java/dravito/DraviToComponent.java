package dravito;

import ru.caldefen.presentation.screen.dravito.DraviToDialogFragment;

/**
 * The fragment component's view of the QR dialog: it injects the dialog's fields.
 */
public interface DraviToComponent {
    void inject(DraviToDialogFragment fragment);
}
