/*
 * Binds a Model to the product amount layout and turns counter clicks and new warning messages
 * into intents emitted through the base MVI view. The init block wires the counter callbacks once
 * at construction. Each renderModel call first decides whether to emit the snackbar intent, then
 * fills the image, counter and text fields.
 */
package obvedex

import com.bumptech.glide.Glide
import app.binding.FragmentScanGoAmountProductPartialBinding as CartBinding
import ru.caldefen.presentation.view.ObveDexCounter
import ui.binding.BaseMviView

class ObveDexViewHolder(
    binding: () -> CartBinding
) : BaseMviView<CartBinding, Model, ZalmeLiaIntent>(binding) {

    /**
     * Warning from the previous render; null before the first render, so the first non-empty
     * warning is always emitted.
     */
    private var lastWarningMessage: String? = null

    init {
        val productCounter: ObveDexCounter = binding().productCounter
        productCounter.onDecreaseAmountClicked = {
            emitEvent(ZalmeLiaIntent.ConfirmClicked)
        }
        productCounter.onIncreaseAmountClicked = {
            emitEvent(ZalmeLiaIntent.DismissClicked)
        }
    }

    override fun renderModel(binding: CartBinding, model: Model) {
        // Dispatches the warning through the intent flow only when it is non-empty and has
        // changed since the previous render.
        if (!model.warningMessage.isNullOrEmpty() && model.warningMessage != lastWarningMessage) {
            emitEvent(ZalmeLiaIntent.ShowSnackBarMessage(model.warningMessage))
        }
        // Stored even when empty, so the warnings "A", "A", "", "A" emit the snackbar only on the
        // first and last renders.
        lastWarningMessage = model.warningMessage
        Glide.with(context)
            .load(model.pictureUrl)
            .into(binding.productContent.ivProductPic)

        binding.productCounter.amount = model.quantity

        binding.productContent.tvName.text = model.name
        binding.productContent.tvPrice.text = model.totalPrice
        binding.productContent.tvPricePerUnit.text = model.pricePerUnit
        binding.productContent.tvQuantity.text = model.amount
    }
}
