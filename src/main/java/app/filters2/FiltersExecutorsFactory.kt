/*
 * Builds the executor for the filters screen store, which turns intents and signals into state
 * messages and one-off effects. On the screen signal or a filter change, the executor shows the
 * loader. When the launch check returns true, it also loads cart parameters. It then fetches
 * products for the current section or brand with the selected filter sections, and writes the
 * returned sections and item count back into state. Apply and Reset push the title to the catalog
 * notifier, and Apply also pushes the selection. Selections made elsewhere arrive through the
 * selection notifier listener, which is registered on a signal and removed on dispose.
 */
package app.filters2

import app.auth.IsFirstLaunchUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.AppDispatchers
import gk.FilterSectionNotifier
import gk.FilterSectionSelectionNotifier
import store2.StoreExecutor
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.CartLocationUseCase
import app.usecase.GetProductsBySectionUseCase
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList
import ru.caldefen.domain.feature.filters.store.FiltersStore
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.Products

class FiltersExecutorsFactory(
    private val getProductsUseCase: GetProductsBySectionUseCase,
    private val cartInteractor: CartInteractor,
    private val getShopDataUseCase: CartLocationUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val filtersController: FilterSectionSelectionNotifier,
    private val catalogController: FilterSectionNotifier,
    private val dispatchersProvider: AppDispatchers
) {
    /**
     * Returns a factory rather than an instance, so each call of the lambda builds a new executor.
     */
    fun create(): () -> StoreExecutor<FiltersStore.Intent, FiltersStore.Signal, FiltersStore.State, FiltersStore.Message, FiltersStore.Effect> =
        { FiltersExecutor(dispatchersProvider) }

    /**
     * Inner class, so it reads the use cases and notifiers of the enclosing factory directly.
     */
    private inner class FiltersExecutor(
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<FiltersStore.Intent, FiltersStore.Signal, FiltersStore.State, FiltersStore.Message, FiltersStore.Effect>(dispatchers),
        FilterSectionSelectionNotifier.Listener {

        /**
         * Turns the loader off before publishing the error, so a failed load does not leave the
         * loader shown.
         */
        private suspend fun processError(error: Throwable) {
            dispatch(FiltersStore.Message.Loader(false))
            publish(FiltersStore.Effect.ProcessError(error))
        }

        override suspend fun handleIntent(
            intent: FiltersStore.Intent,
            getState: () -> FiltersStore.State
        ) {
            when (intent) {
                // Apply and Back both close the screen, but only Apply first passes the selection
                // to the catalog notifier.
                FiltersStore.Intent.Apply -> applyFilters()
                FiltersStore.Intent.Back -> publish(FiltersStore.Effect.Close)
                is FiltersStore.Intent.OnFilterChanged -> onFilterChanged(intent.filterSection)
                FiltersStore.Intent.Reset -> onClearFiltersClick()
                is FiltersStore.Intent.ShowAllFilters -> publish(
                    FiltersStore.Effect.NavigateToFiltersAllScreen(intent.filterSection)
                )
            }
        }

        private suspend fun applyFilters() {
            // The catalog receives the section id, or the brand id when the section id is null or
            // empty, together with the current selected sections.
            catalogController.notifyListeners(getFilterTitle(), stateProvider().filterSections)
            publish(FiltersStore.Effect.Close)
        }

        override suspend fun handleAction(
            action: FiltersStore.Signal,
            getState: () -> FiltersStore.State
        ) {
            // The two checks are independent, and any other signal is ignored.
            if (action == FiltersStore.Signal.ScreenComponent)
                initData()
            if (action == FiltersStore.Signal.DelayedRunnable)
                unsubscribe()
        }

        private fun unsubscribe() {
            // Registers this executor with the selection notifier so onFilterSectionSelected
            // receives selections; dispose removes it again.
            filtersController.addListener(this@FiltersExecutor)
        }

        private suspend fun onFilterChanged(filterSection: FilterSection) {
            // Replaces every section whose code matches the changed one; if none matches, the list
            // stays the same but data is still reloaded.
            val resList = stateProvider().filterSections.map {
                if (it.code == filterSection.code)
                    filterSection
                else it
            }
            // The state is updated before the reload so that getFilters reads the new selection
            // from stateProvider().filterSections.
            dispatch(FiltersStore.Message.FiltersSectionChanged(resList))
            initData()
        }

        private suspend fun onClearFiltersClick() {
            // Clears the selection before notifying and reloading, so getFilters requests products
            // with an empty filter list; the catalog gets only the title here, without sections.
            dispatch(FiltersStore.Message.FiltersSectionChanged(emptyList()))
            catalogController.notifyListeners(getFilterTitle())
            initData()
        }

        private suspend fun initData() {
            dispatch(FiltersStore.Message.Loader(true))
            // An exception from the cart or product calls goes to onFailure, so handleData only
            // gets the Products returned by getFilters, the last expression of the block.
            runCatching {
                // Cart params are dispatched before getFilters reads the cart city, shop and
                // delivery from state; when execute returns false those state fields are used as
                // they already are.
                if (isLoggedInUseCase.execute(Unit))
                    getCartParams()

                getFilters()
            }.onSuccess {
                handleData(it)
            }.onFailure {
                processError(it)
            }
        }

        private fun getFilterTitle(): String? {
            return with(stateProvider()) {
                // For example, sectionId "" and brandId "b" gives "b"; when the section id is null
                // or empty, brandId is returned as it is, even if null.
                if (!sectionId.isNullOrEmpty()) sectionId else brandId
            }
        }

        private suspend fun handleData(products: Products) {
            // A null section list becomes empty, and a missing paging block gives an item count of
            // 0 below.
            val filters = products.filterSections.orEmpty().toImmutableList()
            dispatch(FiltersStore.Message.FiltersSectionChanged(filters))
            val itemsCount = products.paging?.itemsCount ?: 0
            dispatch(
                FiltersStore.Message.InfoUpdated(
                    filters,
                    itemsCount
                )
            )
            dispatch(FiltersStore.Message.Loader(false))
        }

        override fun onFilterSectionSelected(filterSection: FilterSection) {
            // This callback does not suspend, so the update is launched on the executor's scope.
            scope.launch { onFilterChanged(filterSection) }
        }

        override fun dispose() {
            filtersController.removeListener(this)
            super.dispose()
        }

        private suspend fun getCartParams() {
            val cartParams = cartInteractor.getCartParams()
            handleWarning(cartParams.warning)
            dispatch(
                FiltersStore.Message.UpdateCartParams(
                    cartParams.cityId,
                    cartParams.shopId,
                    cartParams.delivery
                )
            )
        }

        // Only empty and daily-limit warnings are shown to the user.
        private suspend fun handleWarning(warning: Warning) {
            // Other warning types are dropped without a message.
            when (warning) {
                is Warning.Empty,
                is Warning.DailyLimit -> publish(
                    FiltersStore.Effect.ShowMessage(
                        warning.message
                    )
                )
                else -> Unit
            }
        }

        private suspend fun getFilters(): Products {
            val state = stateProvider()
            // The cart location comes from the state fields filled by getCartParams; a null shopId
            // in the result is sent as an empty string.
            val cartData = getShopDataUseCase(
                CartLocationUseCase.Params(
                    cartCityId = state.cartCityId,
                    cartShopId = state.cartShopId,
                    delivery = state.deliveryType
                )
            )
            return getProductsUseCase(
                GetProductsBySectionUseCase.Params(
                    shopId = cartData.shopId.orEmpty(),
                    deliveryType = cartData.deliveryType,
                    sectionId = state.sectionId,
                    brandId = state.brandId,
                    page = null,
                    sort = null,
                    filters = state.filterSections
                )
            )
        }
    }
}
