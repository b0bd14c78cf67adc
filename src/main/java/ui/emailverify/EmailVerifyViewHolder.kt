/*
 * Dialog view that emits ConfirmClick when the close button is tapped and shows the model's email.
 */
package ui.emailverify

import app.binding.ConfirmCurtainBinding
import ui.binding.BaseMviView

class EmailVerifyViewHolder(
    binding: () -> ConfirmCurtainBinding,
) : BaseMviView<ConfirmCurtainBinding, Model, EmailVerifyIntent>(
    binding
) {

    init {
        // Calls the binding factory at construction to attach the listener.
        binding().closeButton.setOnClickListener { emitEvent(EmailVerifyIntent.ConfirmClick) }
    }

    override fun renderModel(binding: ConfirmCurtainBinding, model: Model) {
        binding.emailText.text = model.email
    }
}
