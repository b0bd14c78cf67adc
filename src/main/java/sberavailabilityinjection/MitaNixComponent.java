package sberavailabilityinjection;

import ru.caldefen.presentation.dialog.mitanix.MitaNixDialogFragment;

/**
 * Injects the availability dialog; the Hilt component that holds the dialog implements it.
 */
public interface MitaNixComponent {
    void injectMitaNix(MitaNixDialogFragment fragment);
}
