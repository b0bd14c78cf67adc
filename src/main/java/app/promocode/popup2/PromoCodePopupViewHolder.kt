/*
 * View side of the popup. Taps on the content layout become ButtonClick events, and each model is
 * drawn into the titles widget and the promo-code field.
 */
package app.promocode.popup2

import app.binding.PromoPopupBinding
import app.order.ui.PopupTitlesUiModel
import ui.binding.BaseMviView

class PromoCodePopupViewHolder(
    binding: () -> PromoPopupBinding
): BaseMviView<PromoPopupBinding, PromoCodePopupModel, PopupEvent>(
    binding
) {

    init {
        // Calls the binding lambda during construction, so it must already return a binding then.
        binding().contentLayout.setOnClickListener { emitEvent(PopupEvent.ButtonClick) }
    }

    override fun renderModel(binding: PromoPopupBinding, model: PromoCodePopupModel) = with(model) {
        with(binding) {
            titles.setData(
                PopupTitlesUiModel(
                    title = model.title,
                    subtitle = model.subtitle,
                    subtitleText = model.subtitleText,
                    text = model.text
                )
            )
            promoCode.setText(model.promoCode)
        }

    }
}
