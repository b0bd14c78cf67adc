package purchaselistsharedwithyou;

import ru.caldefen.presentation.dialog.braroTix.sharedWithYou.PurchaseListSharedWithYouDialogFragment;

/**
 * Implemented by the fragment component; the Hilt base of PurchaseListSharedWithYouDialogFragment casts its component to this to inject it.
 */
public interface PurchaseListSharedWithYouDialogFragment_GeneratedInjector {
    void inject(PurchaseListSharedWithYouDialogFragment fragment);
}
