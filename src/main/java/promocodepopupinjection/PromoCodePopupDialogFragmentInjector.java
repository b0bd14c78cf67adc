package promocodepopupinjection;

import ru.caldefen.presentation.screen.ads.promocode.PromoCodePopupDialogFragment;

/**
 * Injects the promo-code popup; the Hilt component that holds the dialog implements it.
 */
public interface PromoCodePopupDialogFragmentInjector {
    void injectPromoCodePopupDialogFragment(PromoCodePopupDialogFragment fragment);
}
