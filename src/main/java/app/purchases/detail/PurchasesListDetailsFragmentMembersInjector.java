/*
 * Contract for filling the injected fields of a PurchasesListDetailsFragment that already exists.
 */
package app.purchases.detail;

import ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment;

public interface PurchasesListDetailsFragmentMembersInjector  {
    void injectMembers(PurchasesListDetailsFragment instance);
}
