/*
 * Single-method contract that receives a TextPopupDialogFragment to act upon.
 */
package textpopup;

import ru.caldefen.presentation.dialog.ads.text.TextPopupDialogFragment;

public interface TextPopupCallback {

    void onTextPopup(TextPopupDialogFragment dialog);

}
