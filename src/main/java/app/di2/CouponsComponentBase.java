/*
 * Abstract Hilt component type that merges CouponsComponent and CouponsComponentProvider, with an
 * empty body.
 */
package app.di2;

import app.coupons.CouponsComponent;
import app.coupons.CouponsComponentProvider;
import dagger.hilt.internal.GeneratedComponent;

abstract public class CouponsComponentBase implements GeneratedComponent, CouponsComponent, CouponsComponentProvider {
}
