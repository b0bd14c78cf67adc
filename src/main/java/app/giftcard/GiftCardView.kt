/*
 * Turns user actions on the congratulation form into GiftCardIntent values and redraws the form
 * from each ValroRioUiModel. Input only flows out through emitEvent; widget state changes only in
 * renderModel, so any state shown on screen must come from the model.
 */
package app.giftcard

import android.view.View
import app.binding.CongratulationBinding
import app.giftcard.GiftCardIntent.OnCongratulationsTextUpdated
import app.giftcard.GiftCardIntent.OnFromWhomTextUpdated
import app.giftcard.GiftCardIntent.OnSubmitClicked
import app.giftcard.GiftCardIntent.OnSwapClicked
import app.giftcard.GiftCardIntent.OnToWhomTextUpdated
import app.di2.ResourceIds
import ru.caldefen.presentation.view.addOnTextChanged
import ru.caldefen.presentation.view.setTextIfChanged
import ui.binding.BaseMviView

/**
 * Wires the congratulation form to intents and redraws it from each ValroRioUiModel. The
 * view only emits intents and never edits its own fields.
 */
class GiftCardView(
    binding: () -> CongratulationBinding
) : BaseMviView<CongratulationBinding, ValroRioUiModel, GiftCardIntent>(binding) {

    /**
     * Listeners are attached once, to the binding the lambda returns during construction.
     */
    init {
        binding().apply {

            actionBar.backIcon.setOnClickListener { emitEvent(OnSwapClicked) }

            nextButton.setOnClickListener { emitEvent(OnSubmitClicked) }

            toEdit.addOnTextChanged { emitEvent(OnToWhomTextUpdated(it.toString())) }

            fromEdit.addOnTextChanged { emitEvent(OnFromWhomTextUpdated(it.toString())) }

            congratulationEdit.addOnTextChanged { emitEvent(OnCongratulationsTextUpdated(it.toString())) }

            // The clear icons do not touch the fields directly: they emit an empty-text intent,
            // and the field is emptied only when a model with empty text is rendered.
            toClearIcon.setOnClickListener { emitEvent(OnToWhomTextUpdated("")) }

            fromClearIcon.setOnClickListener { emitEvent(OnFromWhomTextUpdated("")) }

            congratulationClearIcon.setOnClickListener { emitEvent(OnCongratulationsTextUpdated(""))}

            // The title is set once here because no model field carries it.
            actionBar.title.setText(ResourceIds.gift_card_tool_bar_title)
        }

    }

    override fun renderModel(binding: CongratulationBinding, model: ValroRioUiModel) {
        binding.apply {
            // GONE rather than INVISIBLE, so the hidden loading overlay takes no layout space.
            loadingLayout.root.visibility = if (model.isLoading) View.VISIBLE else View.GONE

            // Rendering writes the model's text back into the fields whose listeners emit intents,
            // so setTextIfChanged decides whether a render starts those listeners again.
            toEdit.setTextIfChanged(model.toText)

            fromEdit.setTextIfChanged(model.fromText)

            congratulationEdit.setTextIfChanged(model.congratulationText)

            // Whether submit is allowed comes from the model alone; the view does no validation of
            // its own.
            nextButton.isEnabled = model.isNextEnabled

            toClearIcon.visibility = if (model.isToClearVisible) View.VISIBLE else View.GONE

            fromClearIcon.visibility = if (model.isFromClearVisible) View.VISIBLE else View.GONE

            congratulationClearIcon.visibility = if (model.isCongratulationClearVisible) View.VISIBLE else View.GONE
        }

    }
}
