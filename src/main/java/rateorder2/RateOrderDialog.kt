/*
 * Wires the rate-order dialog's views into an MVI view. Rating changes, the submit button and the
 * date/place arrow each become a RateOrderIntent event. Listeners are attached once at
 * construction, while renderModel redraws the same binding for every new RateOrderModel.
 */
package rateorder2

import androidx.core.view.isGone
import app.binding.DialogFragmentRateOrderBinding
import ru.caldefen.domain.feature.rateorder.store.RateOrderDialogArgs
import ru.caldefen.presentation.view.ratingbar.RatingBarView
import ui.binding.BaseMviView

class RateOrderDialog(
    binding: () -> DialogFragmentRateOrderBinding,
    private val args: RateOrderDialogArgs,
) : BaseMviView<DialogFragmentRateOrderBinding, RateOrderModel, RateOrderIntent>(binding) {
    init {
        with(binding()) {
            val listener = object : RatingBarView.OnRatingChangeListener {
                override fun onRatingChanged(ratingBar: RatingBarView, rating: Float) {
                    // The float rating is truncated by toInt, so 3.7 becomes 3 and any value below
                    // 1 becomes 0.
                    emitEvent(RateOrderIntent.OnRatingChange(rating.toInt()))
                }
            }
            vRatingBar.setOnRatingChangeListener(listener)
            btnRateOrder.setOnClickListener { emitEvent(RateOrderIntent.ClickSubmit) }
            // The order id comes from the args fixed at construction, not from the rendered model.
            vDatePlace.setOnArrowClickListener { emitEvent(RateOrderIntent.OnArrowClicked(args.id)) }
        }
    }

    override fun renderModel(binding: DialogFragmentRateOrderBinding, model: RateOrderModel) {
        binding.apply {
            with(model) {
                vDatePlace.textDate = date
                vDatePlace.textPlace = place
                tvPriceInt.setText(priceInt)
                tvPriceFract.setText(priceFract)
                // Submit is enabled only for a positive rating, so a rating of 0 keeps it
                // disabled.
                btnRateOrder.isEnabled = currentRating > 0
                // The loading overlay is hidden whenever isLoading is false.
                loading.root.isGone = !isLoading
            }
        }
    }

    companion object
}
