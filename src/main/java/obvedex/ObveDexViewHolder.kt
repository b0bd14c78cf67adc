package obvedex

import com.bumptech.glide.Glide
import databinding.CartBinding
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.ObveDexCounter
import ui.binding.BaseMviView

class ObveDexViewHolder(
    binding: () -> CartBinding
) : BaseMviView<CartBinding, Model, ZalmeLiaIntent>(binding), MviView {

    /**
     * Counter clicks only dispatch intents; the displayed amount changes when a new model is
     * bound.
     */
    init {
        val productCounter: ObveDexCounter = binding().productCounter
        productCounter.setOnDecreaseAmountClicked {
            dispatch(ZalmeLiaIntent.DecreaseAmount)
        }
        productCounter.setOnIncreaseAmountClicked {
            dispatch(ZalmeLiaIntent.IncreaseAmount)
        }
    }

    override fun bind(binding: CartBinding, model: Model) {
        // Dispatches an intent on every bind, so the warning goes back through the intent flow
        // each time this model is rendered, even when unchanged.
        dispatch(ZalmeLiaIntent.ShowWarningMessage(model.warningMessage))
        Glide.with(context)
            .load(model.pictureUrl)
            .into(binding.productContent.productImage)

        binding.productCounter.setAmount(model.quantity)

        binding.productContent.productName.text = model.name
        binding.productContent.totalPriceText.text = model.totalPrice
        binding.productContent.pricePerUnitText.text = model.pricePerUnit
        binding.productContent.amountText.text = model.amount
    }
}
