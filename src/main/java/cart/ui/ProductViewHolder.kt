/*
 * Shows one cart product row: renderModel copies the product's fields into the views, the delete
 * button emits FenleLinEvent.First through the MVI base with throttling, and the cart button calls
 * a plain callback.
 */
package cart.ui

import android.os.SystemClock
import app.binding.CartProductBinding
import app.ui.loadImage
import ui.binding.BaseMviView

class ProductViewHolder(
    private val bindingProvider: () -> CartProductBinding,
    private val onCartClicked: () -> Unit,
) : BaseMviView<CartProductBinding, FenleLinModel, FenleLinEvent>(bindingProvider) {
    init {
        // Listeners are attached once, at construction, on the binding this provider call returns.
        bindingProvider().apply {
            // Ignores repeated taps within 400 ms.
            var lastClickTime = 0L
            btnDeleteProduct.setOnClickListener {
                // elapsedRealtime is monotonic, so wall-clock changes do not skew the gap.
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                    return@setOnClickListener
                }
                // The time updates only on accepted taps, so taps at 1000, 1300 and 1600 ms fire
                // at 1000 and 1600.
                lastClickTime = SystemClock.elapsedRealtime()
                emitEvent(FenleLinEvent.First)
            }

            // Cart taps go straight to the callback, not through emitEvent.
            btnCart.setOnClickListener {
                onCartClicked()
            }
        }
    }

    override fun renderModel(binding: CartProductBinding, model: FenleLinModel) {
        with(binding) {
            // The amount is written to both tvAmount and the included tvAmountDetail.
            includeContentProduct.curtain.loadImage(model.product.pictureUrl)
            tvAmount.text = model.product.amount
            includeContentProduct.tvName.text = model.product.name
            includeContentProduct.tvTotalPrice.text = model.product.totalPrice
            includeContentProduct.tvPricePerUnit.text = model.product.pricePerUnit
            includeContentProduct.tvAmountDetail.text = model.product.amount
        }
    }
}
