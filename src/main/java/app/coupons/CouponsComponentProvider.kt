/*
 * Supplies CouponsBinder through a javax.inject Provider rather than as one fixed binder instance.
 */
package app.coupons

import javax.inject.Provider

internal interface CouponsComponentProvider {
    fun getComponent(): Provider<CouponsBinder>
}
