/*
 * One static setter that writes a PurchasesListDetailsBuilder into the componentBuilder field of a
 * PurchasesListDetailsFragment, replacing any value set before.
 */
package app.purchases.detail;

import ru.caldefen.presentation.screen.purchasesListDetails.PurchasesListDetailsFragment;

public final class PurchasesListDetailsFragmentInjector {

    public static void injectNavigator(PurchasesListDetailsFragment fragment,
                                               PurchasesListDetailsBuilder componentBuilder) {
        fragment.componentBuilder = componentBuilder;
    }

}
