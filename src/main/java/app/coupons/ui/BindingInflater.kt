package app.coupons.ui

import app.binding.EmptyCouponItemBinding

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates the empty-list item binding without attaching it to the parent.
 */
internal object BindingInflater : (LayoutInflater, ViewGroup) -> EmptyCouponItemBinding {

    /**
     * Passing false leaves attaching to the RecyclerView; attaching here would add the view to the
     * parent twice.
     */
    override fun invoke(layoutInflater: LayoutInflater, root: ViewGroup): EmptyCouponItemBinding =
        EmptyCouponItemBinding.inflate(layoutInflater, root, false)
}
