/*
 * Builds the delegates for the seasonal products block, one for filled data and one for its
 * shimmer stub, chosen by HomeBlock type. The filled delegate wires its nested product view once
 * per holder with the caller's click callbacks and a shared RecycledViewPool. On each bind it
 * pushes the item's product list into that view, either as a full set or as an update.
 */
package app.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerDalriTraBinding
import app.binding.SpecialProductItemBinding
import app.home.blocks.HomeBlock
import app.dalritra.SpecialProductUiModel
import app.dalritra.DalriTraUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The pool is passed in so every holder made by this delegate hands the same RecycledViewPool to
 * its nested view.
 */
fun createSeasonalProductsAdapter(
    onSeasonalProductClicked: (SpecialProductUiModel, String) -> Unit,
    onBuyProductClicked: (SpecialProductUiModel) -> Unit,
    onMoreClicked: (DalriTraUiModel) -> Unit,
    pool: RecyclerView.RecycledViewPool
): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.SeasonalProductsFilled, HomeBlock, SpecialProductItemBinding>(
        viewBinding = { layoutInflater, root ->
            SpecialProductItemBinding.inflate(layoutInflater, root, false)
        },
        on = { i, _, _ -> i is HomeBlock.SeasonalProductsFilled },
        block = {
            binding.specialProduct.setPool(pool)
            binding.specialProduct.onMoreClicked = onMoreClicked
            binding.specialProduct.onProductClicked = onSeasonalProductClicked
            binding.specialProduct.onBuyProductClicked = onBuyProductClicked

            bind { payloads ->
                if (payloads.isEmpty()) {
                    // An empty payload list means a full rebind, such as a new holder or an
                    // unspecified change, so setData receives the list.
                    binding.specialProduct.setData(item.productsList)
                } else {
                    // Any payload comes from a partial change notification, so the same list goes
                    // through showProducts instead of setData.
                    binding.specialProduct.showProducts(item.productsList)
                }
            }
        },
        layoutInflater = SeasonalProductInflater
    )

/**
 * The layoutInflater argument is left at its default here, unlike the filled delegate, and
 * ProductPlaceholderBinder binds nothing.
 */
fun createPlaceholderAdapter(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.SeasonalProductsStub, HomeBlock, ShimmerDalriTraBinding>(
        viewBinding = { layoutInflater, root ->
            ShimmerDalriTraBinding.inflate(layoutInflater, root, false)
        },
        on = { i, _, _ -> i is HomeBlock.SeasonalProductsStub },
        block = ProductPlaceholderBinder
    )
