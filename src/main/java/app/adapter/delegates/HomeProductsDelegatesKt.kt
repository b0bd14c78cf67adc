/*
 * Supplies the home-feed delegates for product blocks. A filled block is bound to a product view
 * that receives the caller's callbacks and the shared RecycledViewPool. A stub block shows a
 * shimmer layout and has no binding logic.
 */
package app.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.ShimmerDalriTraBinding
import app.binding.SpecialProductItemBinding
import app.home.blocks.HomeBlock
import app.dalritra.SpecialProductUiModel
import app.dalritra.DalriTraUiModel

fun createHomeProductsDelegate(
    onForHomeProductClicked: (SpecialProductUiModel, String) -> Unit,
    onBuyProductClicked: (SpecialProductUiModel) -> Unit,
    onMoreClicked: (DalriTraUiModel) -> Unit,
    pool: RecyclerView.RecycledViewPool
): AdapterDelegate<List<HomeBlock>> {

    // The pool and the three callbacks are set once when the holder is created, so later rebinds
    // only refresh the product list.
    return adapterDelegateViewBinding<HomeBlock.ForHomeProductsFilled, HomeBlock, SpecialProductItemBinding>(
        { layoutInflater, parent -> SpecialProductItemBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ -> item is HomeBlock.ForHomeProductsFilled },
        block = {
            binding.specialProduct.setPool(pool)
            binding.specialProduct.onMoreClicked = onMoreClicked
            binding.specialProduct.onProductClicked = onForHomeProductClicked
            binding.specialProduct.onBuyProductClicked = onBuyProductClicked
            bind { payloads ->
                if (payloads.isEmpty()) {
                    binding.specialProduct.setData(item.productsList)
                } else {
                    binding.specialProduct.showProducts(item.productsList)
                }
            }
        }
    )
}

// Делегат для плейсхолдеров (ForHomeProductsStub)
fun createPlaceholderDelegate(): AdapterDelegate<List<HomeBlock>> {
    return adapterDelegateViewBinding<HomeBlock.ForHomeProductsStub, HomeBlock, ShimmerDalriTraBinding>(
        { layoutInflater, parent -> ShimmerDalriTraBinding.inflate(layoutInflater, parent, false) },
        { item, _, _ -> item is HomeBlock.ForHomeProductsStub },
        block = {
        }
    )
}
