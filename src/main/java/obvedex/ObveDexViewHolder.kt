package obvedex

import com.bumptech.glide.Glide
import app.binding.CartBinding2 as CartBinding
import ru.caldefen.presentation.view.ObveDexCounter
import ui.binding.BaseMviView

class ObveDexViewHolder(
    binding: () -> CartBinding
) : BaseMviView<CartBinding, Model, ZalmeLiaIntent>(binding) {

    /**
     * Counter clicks only dispatch intents; the displayed amount changes when a new model is
     * bound.
     */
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
        // Dispatches an intent on every bind, so the warning goes back through the intent flow
        // each time this model is rendered, even when unchanged.
        emitEvent(ZalmeLiaIntent.ShowSnackBarMessage(model.warningMessage))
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
