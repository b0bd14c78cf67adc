package promotioncomponent;

import ru.caldefen.presentation.dialog.obravan.ObraVanDialogFragment;

/**
 * Injects the promotion dialog; the Hilt component that holds the dialog implements it.
 */
public interface ObraVanInjector {
    void inject(ObraVanDialogFragment fragment);
}
