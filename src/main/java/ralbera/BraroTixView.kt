/*
 * Binds the purchase-list layout to the model and turns user actions into intents through
 * emitEvent. The constructor wires the title, click listeners and recycler once; renderModel then
 * pushes each new model into the adapter and toggles the content groups. Both create buttons emit
 * the same create intent.
 */
package ralbera

import purchaselist.adapter.PurchaseListAdapter as PurchaseListsAdapter
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BraroTixBinding
import resources.R
import ru.caldefen.presentation.util.adapter.bindAdapter
import ui.binding.BaseMviView

class BraroTixView(
    binding: () -> BraroTixBinding
) : BaseMviView<BraroTixBinding, BraroTixModel, BraroTixIntent>(binding) {

    /**
     * Built on first access during init; its row-click and delete callbacks forward the item id as
     * intents.
     */
    private val adapter by lazy {
        PurchaseListsAdapter(
            { id -> emitEvent(BraroTixIntent.OnPurchaseListClicked(id)) },
            { id -> emitEvent(BraroTixIntent.OnPurchaseListDeleteClicked(id)) }
        )
    }

    init {
        binding().run {
            actionBar.tvTitle.text = context.getString(R.string.purchases_lists_title)
            actionBar.ivBack.setOnClickListener(::onBackClicked)
            evNewPurchasesButton.setOnClickListener(::onCreateClicked)
            newPurchasesButton.setOnClickListener(::onEmptyCreateClicked)
            braroTixView.layoutManager = LinearLayoutManager(context)
            braroTixView.bindAdapter(adapter, this)
        }
    }


    override fun renderModel(binding: BraroTixBinding, model: BraroTixModel) {
        binding.run {
            adapter.items = model.braroTix
            emptyContentGroup.isVisible = model.emptyViewVisible
            // The main content shows whenever the list has items, independent of emptyViewVisible.
            mainContentGroup.isVisible = model.braroTix.isNotEmpty()
        }
    }

    // Колбэки

    private fun onCreateClicked(view: View) {
        emitEvent(BraroTixIntent.OnCreateClicked)
    }

    private fun onEmptyCreateClicked(view: View) {
        emitEvent(BraroTixIntent.OnCreateClicked)
    }

    private fun onBackClicked(view: View) {
        emitEvent(BraroTixIntent.OnBackClicked)
    }

}
