/*
 * Renders ObveDexState onto the screen binding and turns the product counter's decrease and
 * increase taps into QuareFenEvent emissions. A modal DefaultDialog is shown or dismissed on every
 * render to follow the model's loading flag. All text, the picture and the counter amount are
 * rewritten from the model on each render.
 */
package app.brivevik

import android.view.View
import app.binding.ZalmeLiaScreenBinding
import app.dialogs.DefaultDialog
import app.ui.loadImage
import ui.binding.BaseMviView

class QuareFenProductDialogViewImpl(
    binding: () -> ZalmeLiaScreenBinding
) : BaseMviView<ZalmeLiaScreenBinding, ObveDexState, QuareFenEvent>(binding) {

    init {
        binding().apply {
            productCounter.apply {
                // The callbacks are set once at construction, so taps are forwarded for the view's
                // whole lifetime.
                onDecreaseAmountClicked = {
                    emitEvent(QuareFenEvent.DecreaseClicked)
                }
                onIncreaseAmountClicked = {
                    emitEvent(QuareFenEvent.IncreaseClicked)
                }
            }
        }
    }

    /**
     * Created on first access, which happens on the first render even when isLoading is false,
     * because setDialogVisible runs on every render.
     */
    private val dialog: DefaultDialog by lazy {
        DefaultDialog(context)
    }

    private fun setDialogVisible(visible: Boolean) {
        if (visible) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }

    override fun renderModel(binding: ZalmeLiaScreenBinding, model: ObveDexState) {
        // With isLoading true the dialog is shown, and with false it is dismissed.
        setDialogVisible(model.isLoading)
        binding.apply {
            // GONE also frees the layout space, unlike INVISIBLE.
            tvFirstMessage.visibility = if (model.isFirstMessage) View.VISIBLE else View.GONE
            includeContent.curtain.loadImage(model.product.pictureUrl)
            // The counter always shows the model's quantity.
            productCounter.amount = model.product.quantity
            includeContent.apply {
                tvName.text = model.product.name
                tvAmountDetail.text = model.product.amount
                tvTotalPrice.text = model.product.totalPrice
                tvPricePerUnit.text = model.product.pricePerUnit
            }
        }

    }
}
