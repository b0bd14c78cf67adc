/*
 * Defines the brand delegates for the home list. productDelegate renders a filled brands block,
 * and headerDelegate renders a shimmer stub for BrandsStub. Both are matched by block type and
 * built from this package's inflaters and binders.
 */
package app.adapter.delegates

import app.binding.BrandItemBinding
import app.binding.ShimmerBrandsBinding
import model.brand.BrandUiModel
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Matches HomeBlock.BrandsFilled. The listener is set once per created holder, while the brands
 * are pushed again on each bind below.
 */
fun productDelegate(onProductClicked: (BrandUiModel) -> Unit): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.BrandsFilled, HomeBlock, BrandItemBinding>(
        viewBinding = ProductBindingInflater,
        on = { block, _, _ -> block is HomeBlock.BrandsFilled },
        block = {
            binding.brandLayout.listener = onProductClicked
            // Runs on every bind: push the current item's brands into the view
            bind {
                binding.brandLayout.setData(item.brands)
            }
        },
        layoutInflater = ProductLayoutInflater
    )

fun headerDelegate(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.BrandsStub, HomeBlock, ShimmerBrandsBinding>(
        viewBinding = HeaderBindingInflater,
        on = { block, _, _ -> block is HomeBlock.BrandsStub },
        block = HeaderBinder,
        layoutInflater = HeaderLayoutInflater
    )
