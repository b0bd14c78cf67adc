package fastdelivery.dialog2;

import ru.caldefen.presentation.dialog.fastdelivery.FastDeliveryDialogFragment;

/**
 * The fragment component's view of the fast delivery dialog: it injects the dialog's fields.
 */
public interface FastDeliveryComponent {
    void inject(FastDeliveryDialogFragment fragment);
}
