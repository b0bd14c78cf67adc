package purchaselistsharedwithyou;

import ru.caldefen.presentation.dialog.braroTix.sharedWithYou.PurchaseListSharedWithYouDialogFragment;

/**
 * The fragment component's view of the shared-with-you dialog: it injects the dialog's fields.
 */
public interface PurchaseListSharedWithYouDialogFragment_GeneratedInjector {
    void inject(PurchaseListSharedWithYouDialogFragment fragment);
}
