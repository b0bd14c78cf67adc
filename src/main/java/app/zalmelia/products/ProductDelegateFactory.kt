/*
 * Builds the adapter delegate that shows SelreRoProductUiModel items as ObveDexBinding rows. The
 * DSL call wires four parts: the matcher picks items by type, the binding inflater creates the row
 * using the parent's LayoutInflater, and the configurator registers a bind callback. That callback
 * fills the views from the scope's current item.
 */
package app.zalmelia.products

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ObveDexBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterBindingScope
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import selrero.model.SelreRoObject
import selrero.model.SelreRoProductUiModel

object ProductDelegateFactory {

    fun createProductDelegate(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<SelreRoProductUiModel, Any, ObveDexBinding>(
        viewBinding = ProductBindingInflater,
        on = ProductItemMatcher(),
        block = ProductDelegateConfigurator,
        layoutInflater = ProductLayoutInflater
    )

    /**
     * Accepts by type alone and ignores the list and position, so every SelreRoProductUiModel
     * anywhere in the list gets this row.
     */
    private class ProductItemMatcher : (Any?, List<Any?>, Int) -> Boolean {
        override fun invoke(
            item: Any?,
            items: List<Any?>,
            position: Int
        ): Boolean = item is SelreRoProductUiModel
    }

    private object ProductBindingInflater :
        (LayoutInflater, ViewGroup) -> ObveDexBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            root: ViewGroup
        ): ObveDexBinding {
            // attachToRoot is false because RecyclerView adds the row to its parent itself.
            return ObveDexBinding.inflate(layoutInflater, root, false)
        }
    }

    private object ProductLayoutInflater : (ViewGroup) -> LayoutInflater {
        override fun invoke(parent: ViewGroup): LayoutInflater =
            LayoutInflater.from(parent.context)
    }

    private object ProductDelegateConfigurator :
        (AdapterBindingScope<SelreRoProductUiModel, ObveDexBinding>) -> Unit {

        override fun invoke(scope: AdapterBindingScope<SelreRoProductUiModel, ObveDexBinding>) {
            // The binder runs on every bind, not once per view holder. It sets every field each
            // time, so a recycled row keeps no values from its previous item.
            scope.bind(ProductListBinder(scope))
        }

        private class ProductListBinder(
            private val scope: AdapterBindingScope<SelreRoProductUiModel, ObveDexBinding>
        ) : (List<*>) -> Unit {

            /**
             * The payload list is ignored, so partial updates still rebind the tag and all five
             * views.
             */
            override fun invoke(items: List<*>) {
                val binding = scope.binding
                val item = scope.item

                with(binding) {
                    // The row's root is tagged with the SelreRoObject singleton, so any
                    // code reading the tag sees the same value on every product row.
                    root.setTag(SelreRoObject)
                    ivProductPic.setImageResource(item.pictureRes)
                    tvName.setText(item.name)
                    tvPrice.setText(item.totalPrice)
                    tvPricePerUnit.setText(item.pricePerUnit)
                    tvQuantity.setText(item.amount)
                }
            }
        }
    }
}
