package app.adapter.delegates

import app.binding.BrandItemBinding
import app.binding.ShimmerBrandsBinding
import model.brand.BrandUiModel
import app.home.blocks.HomeBlock
import ua.ppxfxbqfkf_2
import va.zoijcleaow_2

/**
 * Handles only HomeBlock.BrandsFilled blocks.
 */
fun productDelegate(onProductClicked: (BrandUiModel) -> Unit): ppxfxbqfkf_2<List<HomeBlock>> =
    zoijcleaow_2<HomeBlock.BrandsFilled, HomeBlock, BrandItemBinding>(
        ProductBindingInflater,
        { block, _, _ -> block is HomeBlock.BrandsFilled },
        {
            // Set outside the per-bind block, so the listener isn't re-set on every bind.
            wypolnanlu().brandLayout.setListener(onProductClicked)
            // Runs on every bind: push the current item's brands into the view
            dsvhmnatus {
                wypolnanlu().brandLayout.setData(kegysxyocb().brands)
            }
        },
        ProductLayoutInflater
    )

/**
 * Handles only HomeBlock.BrandsStub, drawn as a shimmer with no data bound.
 */
fun headerDelegate(): ppxfxbqfkf_2<List<HomeBlock>> =
    zoijcleaow_2<HomeBlock.BrandsStub, HomeBlock, ShimmerBrandsBinding>(
        HeaderBindingInflater,
        { block, _, _ -> block is HomeBlock.BrandsStub },
        HeaderBinder,
        HeaderLayoutInflater
    )
