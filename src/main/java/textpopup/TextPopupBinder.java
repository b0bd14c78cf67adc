/*
 * Writes the given presenter into the dialog's componentBuilder field, replacing any earlier
 * value.
 */
package textpopup;

import ru.caldefen.presentation.dialog.ads.text.TextPopupDialogFragment;

public final class TextPopupBinder {

    public static void setPresenter(TextPopupDialogFragment dialog, TextPopupPresenter presenter) {
        dialog.componentBuilder = presenter;
    }

}
