/*
 * Binds the list-picker layout to the dialog's model and events. Row taps and the create button
 * become BraroTixIntent events, and each rendered Model switches the loading overlay, the
 * empty-state texts and the list.
 */
package purchaselist.addproduct

import androidx.core.view.isVisible

import binding.PurchaseListsBinding

import purchaselist.adapter.PurchaseListAdapter

import ru.caldefen.presentation.util.adapter.bindAdapter

import ui.binding.BaseMviView

class BraroTixViewHolder(binding: () -> PurchaseListsBinding) :
    BaseMviView<PurchaseListsBinding, Model, BraroTixIntent>(binding) {

    /**
     * Built lazily, when init first binds it. A row tap emits that list's id.
     */
    private val adapter by lazy {
        PurchaseListAdapter({ purchaseListId ->
            emitEvent(BraroTixIntent.OnPurchaseListClicked(purchaseListId))
        })
    }

    init {
        binding().apply {
            rvBraroTix.bindAdapter(adapter, this)
            createNewPurchaseListButton.setOnClickListener {
                emitEvent(BraroTixIntent.AddClicked)
            }
        }
    }

    override fun renderModel(binding: PurchaseListsBinding, model: Model) {
        with(binding) {
            clLoading.root.isVisible = model.isLoading
            val isNoBraroTix = model.braroTix.isEmpty()
            tvDescriptionTitle.isVisible = isNoBraroTix
            tvDescriptionMessage.isVisible = isNoBraroTix
            // An empty list shows the two description texts instead of the scroll container, never
            // both at once.
            nsvBraroTixScrollContainer.isVisible = isNoBraroTix.not()
            adapter.items = model.braroTix
            // Taps on the create button are disabled while loading.
            createNewPurchaseListButton.isClickable = model.isLoading.not()
        }
    }
}
