/*
 * Renders a product popup from a VelriTraModel and reports taps on its action button as a
 * ViewEvent. renderModel reads the nested velriTra data and passes it through small private
 * helpers that fill the photo, hint, measure, split price, titles, discount and currency views.
 * Texts come from context strings looked up through ResourceIds. The click listener is set once at
 * construction, so it keeps working across every later render. Each render overwrites most views,
 * but a null buttonText leaves the button with the text it already had.
 */
package prilerel

import android.graphics.Paint
import android.view.View
import androidx.core.view.isVisible
import app.binding.ProductPopupBinding
import app.deeplink.StringFormatter
import app.model.HintUiModel
import app.order.ui.PopupTitlesUiModel
import app.order.ui.VelriTraUiModel.Currency
import app.order.ui.VelriTraUiModel.MeasureUiType
import app.ui.loadImage
import app.ui.setBackgroundTintFromHex
import app.di2.ResourceIds
import ui.binding.BaseMviView

class ProductViewHolder(
    private val stringHelper: StringFormatter,
    binding: () -> ProductPopupBinding
) : BaseMviView<ProductPopupBinding, VelriTraModel, ViewEvent>(binding) {

    /**
     * A null hint hides the view and also clears its text and tint, so no hint from an earlier
     * render stays visible.
     */
    private fun bindPriceStrike(binding: ProductPopupBinding, hint: HintUiModel?) {
        binding.priceStrike.text = hint?.description
        binding.priceStrike.setBackgroundTintFromHex(hint?.color)
        binding.priceStrike.isVisible = hint != null
    }

    /**
     * The view argument is not used; the tap is sent as a bare ActionEvent through the holder's
     * emitEvent.
     */
    private fun onActionClick(holder: ProductViewHolder, view: View) {
        holder.emitEvent(ViewEvent.ActionEvent)
    }

    // Splits the formatted price into its integer and fractional parts at the decimal comma.
    private fun bindPriceParts(binding: ProductPopupBinding, price: Double) {
        val doubleAsString: String = stringHelper.priceFormatter.format(price)
        // For example, if the formatter returns "12,99", price shows "12" and priceDecimal shows
        // "99"; the split happens at the first comma.
        val indexOfDecimal = doubleAsString.indexOf(",")
        binding.price.text = doubleAsString.substring(0, indexOfDecimal)
        binding.priceDecimal.text = doubleAsString.substring(indexOfDecimal + 1)
    }

    private fun bindMeasure(binding: ProductPopupBinding, measureUiType: MeasureUiType, amount: Double) {
        // The when is used as an expression, so it must cover every MeasureUiType value, and a new
        // value will not compile until it gets a branch.
        binding.amount.text = when (measureUiType) {
            MeasureUiType.AMOUNT -> context.getString(
                ResourceIds.ads_product_measured_amount_value,
                amount
            )
            // Both weight kinds share one format string, so the screen shows no difference between
            // them.
            MeasureUiType.WEIGHT,
            MeasureUiType.WEIGHT_PER_100
            -> context.getString(
                ResourceIds.ads_product_measured_weight_value,
                amount
            )
            MeasureUiType.UNDEFINED -> context.getString(ResourceIds.undefined)
        }
    }

    init {
        // binding() is called here to reach the button and attach the listener once, before any
        // model is rendered.
        binding().goToButton.setOnClickListener {
            onActionClick(this, it)
        }
    }

    override fun renderModel(binding: ProductPopupBinding, model: VelriTraModel) {
        with(model.velriTra) {

            binding.productPhoto.loadImage(productPhoto)
            bindPriceStrike(binding, hint)
            bindMeasure(binding, measureUiType, amount)
            bindPriceParts(binding, price)

            binding.titles.setData(
                PopupTitlesUiModel(
                    model.title,
                    model.subtitle,
                    model.subtitleText,
                    model.text
                )
            )
            model.buttonText?.let {
                binding.goToButton.text = it
            }
            // The text is set even when the amount is zero; it is only hidden then.
            binding.discountAmount.isVisible = discountAmount > 0
            binding.discountAmount.text = context.getString(
                ResourceIds.ads_discount_amount,
                discountAmount
            )
            binding.productName.text = productName
            // The old price and the content layout's visibility are only changed inside the RUB
            // branch.
            when (currency) {
                Currency.RUB -> {
                    binding.currency.text = context.getString(ResourceIds.rouble)
                    binding.oldPrice.isVisible = oldPrice > 0.0
                    // OR-ing the flag keeps the view's existing paint flags, and applying it again
                    // on a later render changes nothing.
                    binding.oldPrice.paintFlags = binding.oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.oldPrice.text = context.getString(ResourceIds.ads_old_product_price, oldPrice)
                    binding.contentLayout.isVisible = model.isCorrectData
                }
            }
        }
    }
}
