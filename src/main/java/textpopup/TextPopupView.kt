/*
 * Renders PopupModel into the curtain popup layout by filling the titles block and the action
 * button, and reports button taps as ButtonClick events.
 */
package textpopup

import android.view.View
import app.binding.CurtainPopupBinding
import app.order.ui.PopupTitlesUiModel
import ui.binding.BaseMviView

class TextPopupView(
        binding: () -> CurtainPopupBinding
) : BaseMviView<CurtainPopupBinding, PopupModel, PopupEvent>(binding) {

    override fun renderModel(binding: CurtainPopupBinding, model: PopupModel) {
        with(model) {
            binding.titlesView.setData(
                    PopupTitlesUiModel(
                            title = title,
                            subtitle = subtitle,
                            subtitleText = subtitleText,
                            text = text
                    )
            )
            buttonText?.let { text ->
                binding.btnGoTo.text = text
            }
            // Visible only for a non-null, non-empty label. A null label keeps the previous text
            // and hides the button, and an empty string sets blank text and also hides it.
            binding.btnGoTo.visibility = if (buttonText.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        }
    }

    /**
     * The listener is attached once, at construction, through the binding factory.
     */
    init {
        binding()
            .btnGoTo
            .setOnClickListener { emitEvent(PopupEvent.ButtonClick) }
    }
}
