package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.promocode.popup2.PromoCodePopupComponent;
import app.promocode.popup2.PromoCodePopup;

/**
 * Component surface for the promo code popup, returned by its builder as PromoCodePopup; the fragment reads its binder provider through PromoCodePopupComponent.
 */
abstract public class ScreenBaseT implements GeneratedComponent, PromoCodePopupComponent, PromoCodePopup {
}
