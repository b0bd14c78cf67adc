package app.promocode.popup2

import app.binding.PromoPopupBinding
import app.order.ui.PopupTitlesUiModel
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class PromoCodePopupViewHolder(
    binding: () -> PromoPopupBinding
): BaseMviView<PromoPopupBinding, PromoCodePopupModel, PopupEvent>(
    viewBindingFactory = binding
), MviView<PromoCodePopupModel, PopupEvent> {

    init {
        // Any tap on contentLayout, not just a dedicated button, emits ButtonClick.
        binding().contentLayout.setOnClickListener { emitEvent(PopupEvent.ButtonClick) }
    }

    override fun renderModel(binding: PromoPopupBinding, model: PromoCodePopupModel) = with(model) {
        with(binding) {
            // The four text fields fill the titles slots in order: title, subtitle, subtitleText,
            // text.
            titles.setData(
                PopupTitlesUiModel(
                    itemFirst = model.title,
                    itemSecond = model.subtitle,
                    itemThird = model.subtitleText,
                    itemForth = model.text
                )
            )
            promoCode.setText(model.promoCode)
        }

    }
}
