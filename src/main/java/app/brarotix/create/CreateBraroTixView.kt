/*
 * Binds the create-list layout, turns back and create taps into actions, and renders Model by
 * showing or hiding the loading overlay.
 */
package app.brarotix.create

import app.binding.NewPurchasesBinding
import app.di2.ResourceIds
import android.view.View
import ui.binding.BaseMviView

public class CreateBraroTixView(
    binding: () -> NewPurchasesBinding
) : BaseMviView<NewPurchasesBinding, Model, CreateBraroTixAction>(binding) {
    init {
        with(binding.invoke()) {
            actionBar.tvTitle.setText(ResourceIds.create_purchases_lists_title)
            actionBar.ivBack.setOnClickListener(::onCloseClick)
            // Here this is the binding from the with block, passed in so the click handler can
            // read the entered text.
            btnNewPurchasesList.setOnClickListener { onCreateClick(this, it) }
        }
    }

    private fun onCreateClick(binding: NewPurchasesBinding, view: View) {
        // Trimming makes a name of only spaces, such as "   ", count as empty, so EmptyNameAction
        // is emitted instead of a create.
        val newListName = binding.etNewPurchaseList.text.toString().trim()

        if (newListName.isNotEmpty()) {
            emitEvent(CreateBraroTixAction.OnCreateNewPurchaseList(newListName))
        } else {
            emitEvent(CreateBraroTixAction.EmptyNameAction)
        }
    }

    private fun onCloseClick(view: View) {
        emitEvent(CreateBraroTixAction.CloseAction)
    }

    override fun renderModel(binding: NewPurchasesBinding, model: Model) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        binding.loading.root.visibility = if (model.isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
