package rateorder2;

import ru.caldefen.presentation.dialog.rateorder.RateOrderDialogFragment;

/**
 * The fragment component's view of the order rating dialog: it injects the dialog's fields.
 */
public interface RateOrderDialogFragment_GeneratedInjector {
    void inject(RateOrderDialogFragment fragment);
}
