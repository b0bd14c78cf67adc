package cart.ui

import android.os.SystemClock
import app.binding.CartProductBinding
import app.ui.loadImage
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class ProductViewHolder(
    private val bindingProvider: () -> CartProductBinding,
    private val onCartClicked: () -> Unit,
) : BaseMviView<CartProductBinding, FenleLinViewModel, CartProductAction>(bindingProvider),
    MviView
{
    init {
        bindingProvider().apply {
            // Ignores repeated taps within 400 ms.
            var lastClickTime = 0L
            // The 400 ms guard uses elapsedRealtime, so it is not affected by wall-clock changes,
            // and only the delete button is guarded.
            btnDeleteProduct.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastClickTime < 400L) {
                    return@setOnClickListener
                }
                // The time is taken only after a click passes, so blocked taps do not extend the
                // window.
                lastClickTime = SystemClock.elapsedRealtime()
                dispatch(CartProductAction.OnDeleteProductClicked)
            }

            // Cart taps go straight to the callback, not through dispatch.
            btnCart.setOnClickListener {
                onCartClicked()
            }
        }
    }

    override fun bind(binding: CartProductBinding, model: FenleLinViewModel) {
        with(binding) {
            // The amount is written to both tvAmount and the included tvProductAmount.
            includeContentProduct.ivProductPic.loadImage(model.product.imageUrl)
            tvAmount.text = model.product.amount
            includeContentProduct.tvProductName.text = model.product.name
            includeContentProduct.tvProductPrice.text = model.product.price
            includeContentProduct.tvProductWeight.text = model.product.weight
            includeContentProduct.tvProductAmount.text = model.product.amount
        }
    }
}
