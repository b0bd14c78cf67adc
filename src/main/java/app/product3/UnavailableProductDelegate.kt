package app.product3

import app.binding.UnavailableProductBinding
import app.cart.model.CartItem
import app.cart.model.CartProductUiModel
import app.cart4.CartUpdateKind
import app.product.state.MeasureType
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Row of a cart product that cannot be ordered now: a tap opens the product, and deleting it
 * reports a zero quantity in the product's current measure.
 */
internal object UnavailableProductDelegate {

    fun createDelegate(
        clickListener: (product: CartProductUiModel) -> Unit,
        changeListener: (product: CartProductUiModel, qty: Double, measureType: MeasureType, updateKind: CartUpdateKind) -> Unit,
    ) = adapterDelegateViewBinding<CartProductUiModel, CartItem, UnavailableProductBinding>(
        viewBinding = { layoutInflater, root -> UnavailableProductBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is CartProductUiModel },
        block = {
            binding.root.setOnClickListener { clickListener(item) }
            binding.productView.deleteListener = {
                changeListener(item, 0.0, item.currentMeasure, CartUpdateKind.CHANGE)
            }
            bind {
                binding.productView.setProduct(item)
            }
        }
    )
}
