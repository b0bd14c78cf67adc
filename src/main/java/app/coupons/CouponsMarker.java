package app.coupons;

/**
 * Tags the component surface app.di2.BaseJuliet; it declares nothing.
 */
public interface CouponsMarker {
}
