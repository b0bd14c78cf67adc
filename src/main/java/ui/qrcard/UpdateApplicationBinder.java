/*
 * Stores the given callback marker in the dialog's assistedFactory field; a later call overwrites
 * it.
 */
package ui.qrcard;

import ru.caldefen.presentation.dialog.update.UpdateApplicationDialogFragment;

public final class UpdateApplicationBinder {

    public static void setCallback(UpdateApplicationDialogFragment dialog, UpdateCallbackMarker callbackMarker) {
        dialog.assistedFactory = callbackMarker;
    }

}
