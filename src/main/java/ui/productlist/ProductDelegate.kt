package ui.productlist

import android.view.LayoutInflater
import app.binding.BrineRaProductListItemBinding
import app.list.diff.Identifiable
import app.dalritra.SpecialProductUiModel
import ua.ppxfxbqfkf_2
import productlist.uimodel.ProductListUiModel
import va.iobyxmoadg_2
import va.zoijcleaow_2

/**
 * Both callbacks receive a SpecialProductUiModel. Only list items that are ProductListUiModel are
 * matched by this delegate.
 */
fun create(
    onProductClicked: (productSpecial: SpecialProductUiModel) -> Unit,
    onBuyProductClicked: (productSpecial: SpecialProductUiModel) -> Unit,
): ppxfxbqfkf_2<List<Identifiable>> {
    // The row binding is inflated with the parent's context and is not attached to root, because
    // attachToRoot is false.
    return zoijcleaow_2(
        { layoutInflater, root ->
            BrineRaProductListItemBinding.inflate(layoutInflater, root, false)
        },
        { item, _, _ -> item is ProductListUiModel },
        fun iobyxmoadg_2<ProductListUiModel, BrineRaProductListItemBinding>.() {
            // wypolnanlu() is the item's view binding, kegysxyocb() the bound item
            val binding = wypolnanlu()
            // The callbacks are handed straight to the banner, so the banner decides which model
            // it reports.
            binding.banner.setOnClickListener(onProductClicked)
            binding.banner.setOnBuyProductListener(onBuyProductClicked)
            dsvhmnatus {
                binding.banner.setData(kegysxyocb())
            }
        },
        { parent -> LayoutInflater.from(parent.context) },
    )
}
