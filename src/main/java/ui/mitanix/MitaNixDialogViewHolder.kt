/*
 * Dialog view that reports clicks on clearlyButton as ViewEvent.ButtonClicked. renderModel draws
 * nothing for any model.
 */
package ui.mitanix

import android.view.View
import app.binding.HeaderDescriptionBinding
import ui.binding.BaseMviView

class MitaNixDialogViewHolder(
    binding: () -> HeaderDescriptionBinding
) : BaseMviView<HeaderDescriptionBinding, DialogModel, ViewEvent>(
    binding
) {

    init {
        // Calls the binding factory once at construction to attach the click listener.
        binding().clearlyButton.setOnClickListener(::handleClick)
    }

    private fun handleClick(view: View) {
        emitEvent(ViewEvent.ButtonClicked)
    }

    override fun renderModel(binding: HeaderDescriptionBinding, model: DialogModel) {
    }

}
