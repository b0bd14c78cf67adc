/*
 * Dialog view that emits ButtonClick when clearlyButton is tapped and draws nothing for any model.
 */
package ui.waitingdialog

import android.view.View
import ui.binding.BaseMviView
import app.binding.ClearlyDialogBinding

class WaitingDialogView(binding: () -> ClearlyDialogBinding) :
    BaseMviView<ClearlyDialogBinding, UiModel, ViewEvent>(binding) {

    init {
        binding().clearlyButton.setOnClickListener { view -> onCloseClicked(view) }
    }

    /**
     * UiModel carries no data, so no model change alters the view.
     */
    override fun renderModel(binding: ClearlyDialogBinding, model: UiModel) = Unit

    private fun onCloseClicked(view: View) {
        emitEvent(ViewEvent.ButtonClick)
    }
}
