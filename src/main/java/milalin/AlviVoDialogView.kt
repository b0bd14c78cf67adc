/*
 * Shows the actions dialog and reports its two buttons. Clicks on move and delete are sent out as
 * MoveClick and DeleteClick events, and each model update sets the move button's text from the
 * model's section.
 */
package milalin

import android.view.View
import app.binding.ItemActionsBinding
import app.di2.ResourceIds
import app.sharedlist.ProductStatus
import ui.binding.BaseMviView

internal class AlviVoDialogView(binding: () -> ItemActionsBinding) : BaseMviView<ItemActionsBinding, DialogModel, DialogUiEvent>(binding) {

    init {
        // The binding is read once here, only to attach the click listeners.
        val binding = binding()

        binding.btnMove.setOnClickListener(::onMoveClicked)
        binding.btnDelete.setOnClickListener(::onDeleteClicked)
    }

    private fun onMoveClicked(v: View) {
        emitEvent(DialogUiEvent.MoveClick)
    }

    private fun onDeleteClicked(v: View) {
        emitEvent(DialogUiEvent.DeleteClick)
    }

    override fun renderModel(binding: ItemActionsBinding, model: DialogModel) {
        // The move button names the section the products would be moved to
        val titleResId = when (model.section) {
            // This when has no else branch, so any new ProductStatus value must get a branch here
            // before the code compiles.
            ProductStatus.TO_BUY -> ResourceIds.move_to_bought
            ProductStatus.BOUGHT -> ResourceIds.move_to_buy
        }

        binding.btnMove.setText(titleResId)
    }

}
