/*
 * Single-method contract that receives an UpdateApplicationDialogFragment to act upon.
 */
package ui.qrcard;

import ru.caldefen.presentation.dialog.update.UpdateApplicationDialogFragment;

public interface UpdateApplicationCallback {

    void onUpdateApplicationDialog(UpdateApplicationDialogFragment dialog);

}
