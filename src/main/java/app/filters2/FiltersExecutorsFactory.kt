package app.filters2

import app.auth.IsFirstLaunchUseCase
import app.cart.interactor.CartInteractor
import app.dispatchers2.ThemeColors
import gk.FilterSectionNotifier
import gk.FilterSectionSelectionNotifier
import app.mvi.Store2
import app.mvi.exec.SuspendDelegationExecutor
import app.shop.CartLocationUseCase
import app.usecase.GetProductsUseCase2
import kotlinx.coroutines.launch
import okhttp3.internal.toImmutableList
import ru.caldefen.domain.feature.filters.store.FiltersStore
import ru.caldefen.domain.model.common.Warning
import ru.caldefen.domain.model.product.FilterSection
import ru.caldefen.domain.model.product.Products

class FiltersExecutorsFactory(
    private val getProductsUseCase: GetProductsUseCase2,
    private val cartInteractor: CartInteractor,
    private val getShopDataUseCase: CartLocationUseCase,
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val filtersController: FilterSectionSelectionNotifier,
    private val catalogController: FilterSectionNotifier,
    private val dispatchersProvider: ThemeColors
) {
    /**
     * Each call of the returned lambda builds a new executor that shares this factory's
     * dependencies.
     */
    fun create(): () -> Store2<FiltersStore.Intent2, FiltersStore.Navigation, FiltersStore.State, FiltersStore.Update, FiltersStore.Effect> =
        { FiltersExecutor(dispatchersProvider) }

    private inner class FiltersExecutor(
        dispatchers: ThemeColors
    ) : SuspendDelegationExecutor<FiltersStore.Intent2, FiltersStore.Navigation, FiltersStore.State, FiltersStore.Update, FiltersStore.Effect>(dispatchers),
        FilterSectionSelectionNotifier.Listener {

        /**
         * The loader is hidden first so that a failed load never leaves it showing.
         */
        override suspend fun processError(error: Throwable) {
            sendUpdate(FiltersStore.Update.LoaderVisibility(false))
            sendEffect(FiltersStore.Effect.ProcessError(error))
        }

        override suspend fun executeIntent(
            intent: FiltersStore.Intent2,
            getState: () -> FiltersStore.State
        ) {
            when (intent) {
                FiltersStore.Intent2.Back -> applyFilters()
                FiltersStore.Intent2.Dismiss -> sendEffect(FiltersStore.Effect.Empty)
                is FiltersStore.Intent2.OnFilterChanged -> onFilterChanged(intent.filterSection)
                FiltersStore.Intent2.Load -> onClearFiltersClick()
                is FiltersStore.Intent2.ShowAllFilters -> sendEffect(
                    FiltersStore.Effect.NavigateToFiltersAllScreen(intent.sectionId)
                )
            }
        }

        private suspend fun applyFilters() {
            catalogController.notifyListeners(getFilterTitle(), stateProvider().sort)
            sendEffect(FiltersStore.Effect.Empty)
        }

        override suspend fun executeAction(
            action: FiltersStore.Navigation,
            getState: () -> FiltersStore.State
        ) {
            if (action == FiltersStore.Navigation.Up)
                initData()
            if (action == FiltersStore.Navigation.Close)
                unsubscribe()
        }

        private fun unsubscribe() {
            filtersController.addListener(this@FiltersExecutor)
        }

        private suspend fun onFilterChanged(filterSection: FilterSection) {
            // Replaces every section whose code matches the changed one and keeps the rest in
            // place; if no code matches, the list stays as it was.
            val resList = stateProvider().sort.map {
                if (it.code == filterSection.code)
                    filterSection
                else it
            }
            // The state is updated before the reload so that getFilters reads the new selection
            // from stateProvider().sort.
            sendUpdate(FiltersStore.Update.FiltersSectionsChanged(resList))
            initData()
        }

        private suspend fun onClearFiltersClick() {
            // Selections are cleared before listeners are notified and before the reload, so both
            // see an empty filter list.
            sendUpdate(FiltersStore.Update.FiltersSectionsChanged(emptyList()))
            catalogController.notifyListeners(getFilterTitle())
            initData()
        }

        private suspend fun initData() {
            sendUpdate(FiltersStore.Update.LoaderVisibility(true))
            // Both the cart lookup and the filter request sit in one runCatching, so a failure in
            // either skips handleData and goes to processError.
            runCatching {
                // Cart parameters are fetched only when this use case returns true, and always
                // before getFilters runs.
                if (isLoggedInUseCase(Unit))
                    getCartParams()

                getFilters()
            }.onSuccess {
                handleData(it)
            }.onFailure {
                processError(it)
            }
        }

        private fun getFilterTitle(): String {
            return with(stateProvider()) {
                // Uses sectionId when it is neither null nor empty; otherwise falls back to
                // brandId, which may itself be null or empty.
                if (!sectionId.isNullOrEmpty()) sectionId else brandId
            }
        }

        private suspend fun handleData(products: Products) {
            // A null filterSections list becomes an empty list, so the screen shows no filters
            // instead of failing.
            val filters = products.filterSections.orEmpty().toImmutableList()
            sendUpdate(FiltersStore.Update.FiltersSectionsChanged(filters))
            // A missing paging block counts as zero items.
            val itemsCount = products.paging?.itemsCount ?: 0
            sendUpdate(
                FiltersStore.Update.InfoUpdated(
                    filters,
                    itemsCount
                )
            )
            // The loader is hidden only after both the sections and the info update have been
            // sent.
            sendUpdate(FiltersStore.Update.LoaderVisibility(false))
        }

        override fun onFiltersChanged(filterSection: FilterSection) {
            // The listener callback is not a suspend function, so the work is launched in the
            // executor's own scope.
            scope.launch { onFilterChanged(filterSection) }
        }

        override fun dispose() {
            // The listener is removed before the parent dispose so that no callback arrives after
            // teardown.
            filtersController.removeListener(this)
            super.dispose()
        }

        private suspend fun getCartParams() {
            val cartParams = cartInteractor.getCartParams()
            handleWarning(cartParams.warning)
            sendUpdate(
                FiltersStore.Update.UpdateCartParams(
                    cartParams.cityId,
                    cartParams.shopId,
                    cartParams.delivery
                )
            )
        }

        // Only empty and daily-limit warnings are shown to the user.
        private suspend fun handleWarning(warning: Warning) {
            when (warning) {
                is Warning.Empty,
                is Warning.DailyLimit -> sendEffect(
                    FiltersStore.Effect.ShowMessage(
                        warning.message
                    )
                )
                else -> Unit
            }
        }

        private suspend fun getFilters(): Products {
            val state = stateProvider()
            val cartData = getShopDataUseCase(
                CartLocationUseCase.CartLocationParams(
                    cityId = state.cityId,
                    shopId = state.shopId,
                    addressId = state.addressId
                )
            )
            return getProductsUseCase(
                GetProductsUseCase2.Params(
                    shopId = cartData.shopId.orEmpty(),
                    deliveryType = cartData.deliveryType,
                    sectionId = state.sectionId,
                    brandId = state.brandId,
                    null,
                    null,
                    sort = state.sort
                )
            )
        }
    }
}
