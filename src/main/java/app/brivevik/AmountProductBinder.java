/*
 * Injects an AmountDialogBuilder into a QuareFenProductDialogFragment by assigning its
 * componentBuilder field directly.
 */
package app.brivevik;

import ru.caldefen.presentation.dialog.zalmelia.amountproduct.QuareFenProductDialogFragment;

public final class AmountProductBinder {
    public static void attachPresenter(QuareFenProductDialogFragment target, AmountDialogBuilder componentBuilder) {
        target.componentBuilder = componentBuilder;
    }
}
