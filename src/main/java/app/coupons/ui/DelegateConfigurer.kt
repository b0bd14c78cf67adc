package app.coupons.ui

import coupon.CouponItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import app.binding.EmptyCouponItemBinding

/**
 * Sets up the empty-list item holder; the item needs no binding logic.
 */
internal object DelegateConfigurer :
    (AdapterDelegateViewBindingViewHolder<CouponItem.EmptyList, EmptyCouponItemBinding>) -> Unit {

    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<CouponItem.EmptyList, EmptyCouponItemBinding>) {
        // The holder needs no bind callback, since an EmptyList item carries no data to show.
        scope.configure()
    }

    /**
     * Intentionally empty; an EmptyList item only shows its static layout.
     */
    private fun AdapterDelegateViewBindingViewHolder<CouponItem.EmptyList, EmptyCouponItemBinding>.configure() {
    }
}
