/*
 * Connects ZalviNorDialogStore to the view through DefaultBinder. ComboEvent values from the view
 * become store Action2 values. Each State is turned into a ComboSelectionModel for display.
 * Command labels from the store become ViewIntent values pushed on outputRelay.
 */
package galberen.view

import app.galberen.mapping.GalbeRenSelectProductMapper
import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore.Action2
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore.Command
import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class ZalviNorDialogBinder(
    store: ZalviNorDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val galbeRenProductToUiMapper: GalbeRenSelectProductMapper
) : DefaultBinder<Action2, State, Command, ComboEvent, ComboSelectionModel, GalbeRenViewImpl>(
    store = store,
    dispatchersProvider = dispatchersProvider
) {

    /**
     * Publishes one ViewIntent per handled Command, including NoOp for Command.Empty.
     */
    val outputRelay = StateSubject<ViewIntent>()

    /**
     * Each list is mapped with the article of that same list's selected product, so the two
     * selections never cross lists.
     */
    override fun modelTransformer(): suspend (State) -> ComboSelectionModel = {
        ComboSelectionModel(
            productsFirst = galbeRenProductToUiMapper(
                it.selectedProductFirst.article,
                it.productsFirst
            ),
            productsSecond = galbeRenProductToUiMapper(
                it.selectedProductSecond.article,
                it.productsSecond
            )
        )
    }

    override fun eventMapper(): suspend (ComboEvent) -> Action2 = {
        when (it) {
            // Opening sends Action2.Empty and closing sends Action2.Idle, while clicks pass the
            // chosen product through unchanged.
            ComboEvent.Opened -> Action2.Empty
            is ComboEvent.OnProductsFirstClicked -> Action2.OnProductsFirstClicked(it.product)
            is ComboEvent.OnProductsSecondClicked -> Action2.OnProductsSecondClicked(it.product)
            ComboEvent.Closed -> Action2.Idle
        }
    }

    override fun handleLabel(label: Command) {
        when(label) {
            is Command.AddComboToBasket -> {
                // Both products are copied from the command into the outward intent.
                outputRelay.onNext(
                    ViewIntent.AddComboToBasket(
                        productFirst = label.productFirst,
                        productSecond = label.productSecond
                    )
                )
            }
            Command.Empty -> {
                outputRelay.onNext(ViewIntent.NoOp)
            }
        }
    }
}
