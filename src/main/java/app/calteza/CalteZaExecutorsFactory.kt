/*
 * Builds store executors that turn shop services into checkable filter entries and keep the
 * checked flags in step with user intents. Bootstrap Init fetches the services, marks the ones
 * named in the incoming list and dispatches them. Load failures hide the loader and publish an
 * error label. Filter intents read state through stateProvider, rebuild the whole list and
 * dispatch it, and also send the selection to calteZaController.
 */
package app.calteza

import gk.StringListNotifier
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result as Outcome
import app.result.onResultSuspend
import ru.caldefen.domain.feature.calteza.store.CalteZaStore
import ru.caldefen.domain.model.shop.ShopService
import app.shop.GetShopServicesUseCase
import store2.StoreExecutor

class CalteZaExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val getShopServicesUseCase: GetShopServicesUseCase,
    private val calteZaController: StringListNotifier,
) {

    /**
     * Returns a factory, not an executor, so each invocation yields a fresh CalteZaExecutor that
     * shares this factory's dependencies.
     */
    fun create(): () -> StoreExecutor<CalteZaStore.Intent2, CalteZaStore.Bootstrap, CalteZaStore.State, CalteZaStore.Action2, CalteZaStore.Label> {
        return { CalteZaExecutor() }
    }

    inner class CalteZaExecutor : SuspendDelegationExecutor<CalteZaStore.Intent2, CalteZaStore.Bootstrap, CalteZaStore.State, CalteZaStore.Action2, CalteZaStore.Label>(
        dispatchersProvider = dispatchersProvider
    ) {

        /**
         * initData also routes use-case exceptions here, so both failure paths hide the loader
         * before the error label goes out.
         */
        override suspend fun onError(error: Throwable) = processError(error)

        private suspend fun processError(error: Throwable) {
            dispatch(CalteZaStore.Action2.Loader(false))
            publish(CalteZaStore.Label.ProcessError(error))
        }

        override suspend fun handleIntent(
            intent: CalteZaStore.Intent2,
            getState: () -> CalteZaStore.State
        ) {
            when (intent) {
                // Reset only publishes the Idle label and leaves the filter state unchanged.
                CalteZaStore.Intent2.Reset -> publish(CalteZaStore.Label.Idle)
                CalteZaStore.Intent2.Apply -> clearFilters()
                is CalteZaStore.Intent2.OnFilterChanged -> toggleFilter(intent.filterName)
            }
        }

        override suspend fun handleAction(
            action: CalteZaStore.Bootstrap,
            getState: () -> CalteZaStore.State
        ) {
            when (action) {
                is CalteZaStore.Bootstrap.Init -> initData(action.filters)
            }
        }

        private suspend fun initData(filters: List<String>?) {
            dispatch(CalteZaStore.Action2.Loader(true))

            val outcome = try {
                // A null filter list counts as empty, so every loaded service starts unchecked.
                Outcome.success(getShopServicesUseCase(Unit).markSelected(filters ?: emptyList()))
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            outcome.onResultSuspend({ handleData(it) }, { processError(it) })
        }

        private fun List<ShopService>.markSelected(selectedFilters: List<String>): List<ShopService> {
            // Matching is by name: with filters ["A"], a service named A gets isChecked true and
            // all others false.
            return map { entry ->
                entry.copy(isChecked = selectedFilters.contains(entry.name))
            }
        }

        private suspend fun handleData(filterServices: List<ShopService>) {
            dispatch(CalteZaStore.Action2.FiltersUpdate(filterServices))
        }

        // Flips the named filter, reports the new selection to the controller and updates the state.
        private suspend fun toggleFilter(filterName: String) {
            // An unknown name returns here without notifying or dispatching. Example: A checked
            // and B, C unchecked; toggling B gives selection [A, B], the controller receives ["A",
            // "B"] and the dispatched list has A and B checked.
            val currentState = stateProvider()
            val updatedFilter = currentState.filterValues.firstOrNull { it.name == filterName } ?: return
            val updatedSelection = if (!updatedFilter.isChecked) {
                currentState.filterValues.filter { it.isChecked || it == updatedFilter }
            } else {
                currentState.filterValues.filter { it.isChecked && it != updatedFilter }
            }
            calteZaController.notifyListeners(updatedSelection.map { it.name })
            dispatch(
                CalteZaStore.Action2.FiltersUpdate(
                    stateProvider().filterValues.map { entry ->
                        entry.copy(isChecked = updatedSelection.contains(entry))
                    }
                )
            )
        }

        private suspend fun clearFilters() {
            val updatedList = stateProvider()
                .filterValues.map { entry -> entry.copy(isChecked = false) }
            dispatch(CalteZaStore.Action2.FiltersUpdate(updatedList))
            // Unlike toggleFilter, the cleared state is dispatched before listeners are notified.
            calteZaController.notifyListeners()
        }
    }

}
