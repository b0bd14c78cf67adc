package sectioninjection;

import ru.caldefen.presentation.dialog.braroTix.actionsWithSectionOfList.PurchasesListActionsWithSectionDialogFragment;

/**
 * Injects the purchase-list section actions dialog; the Hilt component that holds the dialog implements it.
 */
public interface PurchasesListActionsWithSectionDialogFragment_GeneratedInjector {
    void inject(PurchasesListActionsWithSectionDialogFragment fragment);
}
