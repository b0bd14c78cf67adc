package fastdelivery.dialog2

import app.binding.DialogButtonsBinding
import ui.binding.BaseMviView

class FastDeliveryDialogView(
    binding: () -> DialogButtonsBinding
) : BaseMviView<DialogButtonsBinding, Model, ViewEvent>(binding) {

    /**
     * Click listeners are attached once, when the view is built. renderModel() only refreshes the
     * texts, so repeated model updates never add more listeners.
     */
    init {
        with(binding()) {
            btnPositive.setOnClickListener {
                emitEvent(ViewEvent.Positive)
            }
            btnNegative.setOnClickListener {
                emitEvent(ViewEvent.Negative)
            }
        }
    }

    override fun renderModel(binding: DialogButtonsBinding, model: Model) {
        with(binding) {
            btnPositive.setText(model.positiveTextRes)
            btnNegative.setText(model.negativeTextRes)
            // The time range is formatted into the message only when both bounds are present
            val message = if (!model.fromTime.isNullOrBlank() && !model.toTime.isNullOrBlank()) {
                context.getString(model.messageTextRes, model.fromTime, model.toTime)
            } else {
                // If either bound is missing, the message resource is read with no format
                // arguments.
                context.getString(model.messageTextRes)
            }
            tvMessage.text = message
        }
    }
}
