package app.di2;

import app.coupons.CouponsMarker;
import app.coupons.CouponsProvider;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Component surface for coupons; contributes nothing beyond its interfaces.
 */
abstract public class BaseJuliet implements GeneratedComponent, CouponsMarker, CouponsProvider {
}
