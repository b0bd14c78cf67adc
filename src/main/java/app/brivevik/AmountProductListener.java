/*
 * Callback that receives a QuareFenProductDialogFragment to report its dialog result.
 */
package app.brivevik;

import ru.caldefen.presentation.dialog.zalmelia.amountproduct.QuareFenProductDialogFragment;

public interface AmountProductListener {
    void onDialogResult(QuareFenProductDialogFragment dialog);
}
