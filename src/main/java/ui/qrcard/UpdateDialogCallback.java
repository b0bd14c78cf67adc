/*
 * Single-method contract that receives an UpdateDialogFragment to act upon.
 */
package ui.qrcard;

import ru.caldefen.presentation.dialog.update.UpdateDialogFragment;

public interface UpdateDialogCallback {

    void onUpdateDialog(UpdateDialogFragment dialog);

}
