package app.brivevik

import android.view.View
import app.binding.ZalmeLiaScreenBinding
import app.dialogs.DefaultDialog
import app.ui.loadImage
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

/**
 * Renders the amount dialog's product state and sends the counter's button taps back as events.
 */
class QuareFenProductDialogViewImpl(
    binding: () -> ZalmeLiaScreenBinding
) : BaseMviView<ZalmeLiaScreenBinding, ObveDexState, QuareFenEvent>(binding),
    MviView {

    init {
        // Listeners are attached once, at construction, so every render only updates what the
        // views show.
        binding().apply {
            productCounter.apply {
                setOnDecreaseAmountClicked {
                    emitEvent(QuareFenEvent.DecreaseClicked)
                }
                setOnIncreaseAmountClicked {
                    emitEvent(QuareFenEvent.IncreaseClicked)
                }
            }
        }
    }

    /**
     * Lazy, so the dialog is only built on the first render that asks for it.
     */
    private val dialog: DefaultDialog by lazy {
        DefaultDialog(context)
    }

    /**
     * Called on every render, so the dialog follows isLoading: shown while it is true, dismissed
     * otherwise.
     */
    private fun setDialogVisible(visible: Boolean) {
        if (visible) {
            dialog.show()
        } else {
            dialog.dismiss()
        }
    }

    override fun renderModel(binding: ZalmeLiaScreenBinding, model: ObveDexState) {
        setDialogVisible(model.isLoading)
        binding.apply {
            tvFirstMessage.visibility = if (model.isFirstMessage) View.VISIBLE else View.GONE
            loadImage(includeContentProduct.ivProductPic, model.product.imageUrl)
            productCounter.setAmount(model.product.amount)
            includeContentProduct.apply {
                tvProductName.text = model.product.name
                tvProductCode.text = model.product.code
                tvProductPrice.text = model.product.price
                tvProductDescription.text = model.product.description
            }
        }

    }
}
