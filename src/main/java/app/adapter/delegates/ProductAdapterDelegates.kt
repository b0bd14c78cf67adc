/*
 * Builds two adapter delegates for lists of HomeBlock items, each claiming only its own subtype
 * through its `on` check. The filled week-products block is inflated into a special-product view
 * whose listeners and shared view pool are wired once when the holder is created. The stub block
 * only inflates a shimmer placeholder and binds nothing.
 */
package app.adapter.delegates

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShimmerDalriTraBinding
import app.binding.SpecialProductItemBinding
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.home.blocks.HomeBlock
import app.dalritra.SpecialProductUiModel
import app.dalritra.DalriTraUiModel

fun createProductDelegate(
  onWeekProductClicked: (SpecialProductUiModel, String) -> Unit,
  onBuyProductClicked: (SpecialProductUiModel) -> Unit,
  onMoreClicked: (DalriTraUiModel) -> Unit,
  pool: RecyclerView.RecycledViewPool
) = adapterDelegateViewBinding<HomeBlock.WeekProductsFilled, HomeBlock,
    SpecialProductItemBinding>(
  viewBinding = { layoutInflater, root -> SpecialProductItemBinding.inflate(layoutInflater, root, false) },
  on = { item, _, _ -> item is HomeBlock.WeekProductsFilled },
  block = {
    with(binding) {
      // These setters run in the creation block, not in bind, so each holder gets the pool and
      // callbacks once and keeps them across rebinds.
      specialProduct.setPool(pool)
      specialProduct.onMoreClicked = onMoreClicked
      specialProduct.onProductClicked = onWeekProductClicked
      specialProduct.onBuyProductClicked = onBuyProductClicked
      // An empty payload list means a full bind and calls setData; any payload means a partial
      // update and calls showProducts with the same list.
      bind { payloads ->
        if (payloads.isEmpty()) {
          specialProduct.setData(item.productsList)
        } else {
          specialProduct.showProducts(item.productsList)
        }
      }
    }
  }
)

fun createSimpleProductDelegate() = adapterDelegateViewBinding<HomeBlock.WeekProductsStub, HomeBlock,
    ShimmerDalriTraBinding>(
  viewBinding = { layoutInflater, root -> ShimmerDalriTraBinding.inflate(layoutInflater, root, false) },
  on = { item, _, _ -> item is HomeBlock.WeekProductsStub },
  block = { },
  layoutInflater = { parent -> LayoutInflater.from(parent.context) }
)
