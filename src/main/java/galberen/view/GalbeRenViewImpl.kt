/*
 * Renders a ComboSelectionModel into two product lists on a ComboProductsBinding and reports user
 * clicks as ComboEvent values. Each render refreshes both lists' headers and items. Item clicks,
 * the dismiss area and the basket button all emit events through emitEvent.
 */
package galberen.view

import app.galberen.select.GalbeRenSelectAdapter
import app.binding.ComboProductsBinding
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.view.ComboProductsListTitle
import ui.binding.BaseMviView

class GalbeRenViewImpl(binding: () -> ComboProductsBinding) :
    BaseMviView<ComboProductsBinding, ComboSelectionModel, ComboEvent>(binding) {

    /**
     * Separate adapters let each list's clicks map to their own first or second event.
     */
    private val productsFirstAdapter = GalbeRenSelectAdapter(::onClickListItemProductsFirst)

    private val productsSecondAdapter = GalbeRenSelectAdapter(::onClickListItemProductsSecond)

    private fun onClickListItemProductsFirst(product: GalbeRenProduct) {
        emitEvent(ComboEvent.OnProductsFirstClicked(product))
    }

    private fun onClickListItemProductsSecond(product: GalbeRenProduct) {
        emitEvent(ComboEvent.OnProductsSecondClicked(product))
    }

    private fun updateTitle(title: ComboProductsListTitle, count: Int) {
        // A size of 0 or 1 shows the message; 3 items show the title instead.
        if (count <= 1) {
            title.showMessage()
        } else {
            title.showTitle()
        }
    }

    override fun renderModel(binding: ComboProductsBinding, model: ComboSelectionModel) {
        updateTitle(binding.titleProductsFirst, model.productsFirst.size)
        productsFirstAdapter.items = model.productsFirst

        updateTitle(binding.titleProductsSecond, model.productsSecond.size)
        productsSecondAdapter.items = model.productsSecond
    }

    init {
        // Wires adapters and listeners once at construction; the this@ qualifier makes emitEvent
        // resolve to the view rather than the binding.
        val binding = binding()
        with(binding) {
            productsFirstList.adapter = productsFirstAdapter
            productsSecondList.adapter = productsSecondAdapter
            dismissContainer.setOnClickListener { this@GalbeRenViewImpl.emitEvent(ComboEvent.Closed)}
            addToBasketButton.setOnClickListener { this@GalbeRenViewImpl.emitEvent(ComboEvent.Opened)}
        }
    }
}
