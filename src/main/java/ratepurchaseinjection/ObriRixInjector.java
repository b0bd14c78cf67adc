package ratepurchaseinjection;

import ru.caldefen.presentation.screen.obririx.ObriRixDialogFragment;

/**
 * Injects the purchase-rating dialog; the Hilt component that holds the dialog implements it.
 */
public interface ObriRixInjector {
    void mViewModelMap(ObriRixDialogFragment fragment);
}
