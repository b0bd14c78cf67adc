package app.di2;

import dagger.hilt.internal.GeneratedComponent;
import app.promocode.popup2.PromoCodePopupComponent;

/**
 * Component surface for the promo code popup; the fragment reads its binder provider through PromoCodePopupComponent.
 */
abstract public class ScreenBaseT implements GeneratedComponent, PromoCodePopupComponent {
}
