package galberen.view

import adapter.ComponentBuilder
import app.binding.ComboProductsBinding
import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.mvi.MviView
import ru.caldefen.presentation.view.ComboProductsListTitle
import ui.binding.BaseMviView

/**
 * Renders two product lists from one model, each with its own title and adapter, and forwards
 * clicks and button taps as events.
 */
class GalbeRenView2(binding: () -> ComboProductsBinding) :
    BaseMviView<ComboProductsBinding, MenuAction, GetCachedGiftCardDataUseCase>(binding), MviView {

    /**
     * Clicks in the first list report FirstProductClicked, so the two lists stay distinguishable
     * downstream.
     */
    private val productsFirstAdapter = ComponentBuilder(::onClickListItemProductsFirst)

    private val productsSecondAdapter = ComponentBuilder(::onClickListItemProductsSecond)

    private fun onClickListItemProductsFirst(product: GalbeRenProduct) {
        emit(GetCachedGiftCardDataUseCase.FirstProductClicked(product))
    }

    private fun onClickListItemProductsSecond(product: GalbeRenProduct) {
        emit(GetCachedGiftCardDataUseCase.SecondProductClicked(product))
    }

    /**
     * With zero or one item the title area shows a message; from two items up it shows the title.
     */
    private fun updateTitle(title: ComboProductsListTitle, count: Int) {
        if (count <= 1) {
            title.showMessage()
        } else {
            title.showTitle()
        }
    }

    override fun renderModel(binding: ComboProductsBinding, model: MenuAction) {
        // Each list's title is decided by its own size, so one list can show a message while the
        // other shows a title.
        updateTitle(binding.titleProductsFirst, model.items.size)
        productsFirstAdapter.submitList(model.items)

        updateTitle(binding.titleProductsSecond, model.secondItems.size)
        productsSecondAdapter.submitList(model.secondItems)
    }

    init {
        // The binding factory is called once here, and the adapters and listeners are set up
        // against that instance.
        val binding = binding()
        with(binding) {
            productsFirstList.setAdapter(productsFirstAdapter)
            productsSecondList.setAdapter(productsSecondAdapter)
            // The outer emit is named explicitly because the listener lambda runs inside the
            // binding's scope.
            dismissContainer.setOnClickListener { this@GalbeRenView2.emit(GetCachedGiftCardDataUseCase.DismissClicked)}
            addToBasketButton.setOnClickListener { this@GalbeRenView2.emit(GetCachedGiftCardDataUseCase.AddToBasketClicked)}
        }
    }
}
