package app.purchases.detail;

import ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment;

/**
 * The fragment component's view of the purchase list details screen: it injects the screen's fields.
 */
public interface PurchasesListDetailsFragment_GeneratedInjector {
    void inject(PurchasesListDetailsFragment fragment);
}
