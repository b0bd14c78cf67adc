/*
 * Connects FiltersStore to the filters screen through DefaultBinder. View intents are mapped to
 * store intents, and store state is copied into the screen Model. Store labels become either
 * FiltersEffect values on the effects subject or router navigation. The caller supplies the store,
 * dispatchers provider, error handler and router, and only the last two are used directly here.
 */
package app.filters

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.filter.createScreen as createFiltersAllScreen
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.filters.store.FiltersStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class FiltersBinder(
    store: FiltersStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter
) : DefaultBinder<FiltersStore.Intent,
        FiltersStore.State,
        FiltersStore.Effect,
        FiltersIntent,
        Model,
        FiltersViewDelegate>(
    store,
    dispatchersProvider
) {
    /**
     * Receives the message and error effects pushed by handleLabel.
     */
    val effects = StateSubject<FiltersEffect>()
    /**
     * Field-for-field copy of store state into Model; nothing is derived, filtered or reordered
     * here.
     */
    override fun modelTransformer(): suspend (FiltersStore.State) -> Model = {
        Model(
            it.filterSections,
            it.cartCityId,
            it.cartShopId,
            it.deliveryType,
            it.filterValues,
            it.amountProducts,
            it.isLoading
        )
    }

    /**
     * The when is used as an expression, so it must cover every FiltersIntent subtype; adding a
     * new intent needs a branch here.
     */
    override fun eventMapper(): suspend (FiltersIntent) -> FiltersStore.Intent = {
        when (it) {
            is FiltersIntent.OnFilterChanged -> FiltersStore.Intent.OnFilterChanged(it.filterSection)
            is FiltersIntent.ShowAllFilters -> FiltersStore.Intent.ShowAllFilters(it.filterSection)
            // Closing maps to the store's Apply intent, not to a separate dismiss intent.
            FiltersIntent.CloseFilters -> FiltersStore.Intent.Apply
            FiltersIntent.ClearFilters -> FiltersStore.Intent.Reset
            FiltersIntent.Refresh -> FiltersStore.Intent.Back
        }
    }

    // Turns store labels into one-shot UI effects or navigation
    override fun handleLabel(label: FiltersStore.Effect) {
        when (label) {
            is FiltersStore.Effect.ShowMessage -> effects.onNext(FiltersEffect.ShowMessage(label.message))
            is FiltersStore.Effect.ProcessError -> effects.onNext(
                FiltersEffect.ShowError(
                    errorHandler.toErrorInfo(
                        label.error
                    )
                )
            )
            // Close carries no payload; it only leaves the screen.
            FiltersStore.Effect.Close -> router.exit()
            is FiltersStore.Effect.NavigateToFiltersAllScreen -> router.navigateTo(
                createFiltersAllScreen(
                    label.filterSection
                )
            )
        }
    }
}
