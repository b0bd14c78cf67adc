/*
 * Binds the info dialog layout to the MVI loop. Click listeners set in init emit intents through
 * emitEvent. renderModel writes each model field into its own view.
 */
package renronix

import app.binding.DialogInfoBinding
import app.ui.loadImage
import android.view.View
import ui.binding.BaseMviView

/**
 * Renders RenroNixModel into DialogInfoBinding and sends click events as
 * RenroNixIntent.
 */
class RenroNixViewHolder(binding: () -> DialogInfoBinding) :
    BaseMviView<DialogInfoBinding, RenroNixModel, RenroNixIntent>(binding) {

    private fun onConfirmClick(view: View) {
        emitEvent(RenroNixIntent.Confirm)
    }

    private fun onCancelClick(view: View) {
        emitEvent(RenroNixIntent.Cancel)
    }

    /**
     * Listeners are attached once, at construction, to the binding that the supplier returns at
     * that moment.
     */
    init {
        with(binding()) {
            closeIcon.setOnClickListener(::onConfirmClick)
            confirmButton.setOnClickListener(::onCancelClick)
        }
    }

    override fun renderModel(binding: DialogInfoBinding, model: RenroNixModel) {
        with(binding) {
            title.text = model.title
            subtitle.text = model.subtitle
            text.text = model.text
            icon.loadImage(model.image)
            // A null buttonText leaves the button with empty text, since TextView treats null text
            // as empty.
            confirmButton.text = model.buttonText
        }
    }
}
