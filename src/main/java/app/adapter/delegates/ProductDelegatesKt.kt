/*
 * Builds two HomeBlock delegates, each chosen by block subtype. The filled delegate sets a shared
 * view pool and click callbacks on its inner widget, then binds the product list. The stub
 * delegate only inflates a shimmer layout and binds nothing.
 */
package app.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerDalriTraBinding
import app.binding.SpecialProductItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.home.blocks.HomeBlock
import app.dalritra.SpecialProductUiModel
import app.dalritra.DalriTraUiModel

internal fun dalriTraDelegate(
    onSpecialProductClicked: (SpecialProductUiModel, seasonalTag: String) -> Unit,
    onBuyProductClicked: (SpecialProductUiModel) -> Unit,
    onMoreClicked: (DalriTraUiModel) -> Unit,
    pool: RecyclerView.RecycledViewPool,
) = adapterDelegateViewBinding<HomeBlock.DalriTraFilled, HomeBlock, SpecialProductItemBinding>(
    viewBinding = SpecialProductItemInflater,
    on = { item, _, _ -> item is HomeBlock.DalriTraFilled },
    block = {
        with(binding) {
            // This block runs once per view holder creation, not once per bind, so the pool and
            // callbacks stay fixed while the holder is recycled.
            specialProduct.setPool(pool)
            specialProduct.onMoreClicked = onMoreClicked
            specialProduct.onProductClicked = onSpecialProductClicked
            specialProduct.onBuyProductClicked = onBuyProductClicked

            bind { payloads ->
                if (payloads.isEmpty()) {
                    specialProduct.setData(item.productsList)
                } else {
                    specialProduct.showProducts(item.productsList)
                }
            }
        }
    },
    layoutInflater = SeasonalProductInflater,
)

internal fun productsDelegate() = adapterDelegateViewBinding<HomeBlock.DalriTraStub, HomeBlock, ShimmerDalriTraBinding>(
    viewBinding = ProductItemInflater,
    on = { item, _, _ -> item is HomeBlock.DalriTraStub },
    block = {},
    layoutInflater = ProductLayoutInflater,
)
