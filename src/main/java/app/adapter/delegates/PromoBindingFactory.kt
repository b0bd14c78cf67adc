/*
 * Inflates the discount card binding with attachToParent false, leaving RecyclerView to add the
 * view itself.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DiscountItemBinding

internal object PromoBindingFactory : (LayoutInflater, ViewGroup) -> DiscountItemBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): DiscountItemBinding = DiscountItemBinding.inflate(layoutInflater, root, false)
}
