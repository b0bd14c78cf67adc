/*
 * Builds the executors for the address search-and-edit store. The lambda from create builds a new
 * executor on each call. An executor handles intents and the CloseScreen effect: dispatch sends
 * state changes and publish sends outbound results. A search goes through searchAddress, which
 * cancels the pending job and launches a new one in scope that may wait and then calls the use
 * case. On success the results are dispatched; on failure the loader is cleared and the error is
 * published.
 */
package app.searchedit.executors

import store2.StoreExecutor
import app.dispatchers2.AppDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mvi.exec.SuspendDelegationExecutor
import app.result.onResultSuspend
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore as Store
import ru.caldefen.domain.model.geocoder.AddressSearchResult
import app.domain.usecase.AddressSearchUseCase

class SearchEditAddressExecutorsFactory(
    private val getLocationsByAddressUseCase: AddressSearchUseCase,
    private val dispatchersProvider: AppDispatchers
) {

    private inner class SearchEditAddressExecutor(
        dispatchers: AppDispatchers
    ) :
        SuspendDelegationExecutor<Store.Intent, Store.Effect, Store.State, Store.Change, Store.Result>(
            dispatchersProvider = dispatchers
        ) {

        /**
         * Holds the single pending lookup, shared by searchAddress and dispose; each new search
         * replaces it.
         */
        var job: Job? = null

        private suspend fun fetchAddresses(address: String) {
            // An empty query returns before the loader is turned on, so no lookup starts.
            if (address.isEmpty()) return
            dispatch(Store.Change.Loader(true))
            val result = getLocationsByAddressUseCase(
                AddressSearchUseCase.Params(address)
            )
            result.onResultSuspend(
                block = ::handleData,
                onFailure = ::processError
            )
        }

        private suspend fun addressSelected(id: String) {
            dispatch(Store.Change.SelectedAddressChanged(id))
            publish(Store.Result.Cancel)
        }

        private suspend fun saveAddress() {
            // Picks the first result whose formattedAddress equals selectedAddress; if none
            // matches, nothing is published. Null text fields become empty strings.
            stateProvider().let { state ->
                state.searchResult.firstOrNull { it.formattedAddress == state.selectedAddress }
                    ?.let { result ->
                        publish(
                            Store.Result.SaveAddress(
                                shortAddress = result.shortAddress.orEmpty(),
                                formattedAddress = result.formattedAddress.orEmpty(),
                                latitude = result.point.latitude,
                                longitude = result.point.longitude,
                                kind = result.kind.orEmpty()
                            )
                        )
                    }
            }
        }

        private suspend fun initSearch() {
            stateProvider().run {
                // This return leaves initSearch itself, so a blank preset request neither searches
                // nor publishes.
                searchRequest.ifEmpty {
                    return
                }
                // The preset query runs without the debounce, and the same text is then published
                // back as PresetSearchRequest.
                searchAddress(searchRequest, withDelay = false)
                publish(Store.Result.PresetSearchRequest(searchRequest))
            }
        }

        suspend fun processError(error: Throwable) {
            dispatch(Store.Change.Loader(false))
            publish(Store.Result.ProcessError(error))
        }

        // Restarts the lookup; typed input is debounced before querying
        private suspend fun searchAddress(address: String, withDelay: Boolean = true) {
            dispatch(Store.Change.SearchRequestChanged(address))
            // Cancelling first lets only the latest query reach the use case. For example, "ab"
            // then "abc" within 1000 ms cancels the "ab" delay, so only "abc" is fetched.
            job?.cancel()
            job = scope.launch {
                if (withDelay) {
                    delay(1000)
                }
                fetchAddresses(address)
            }
        }

        private suspend fun handleData(data: List<AddressSearchResult>) {
            dispatch(Store.Change.SearchResultFetched(data))
        }

        /**
         * Stops any pending lookup before the base executor is disposed.
         */
        override fun dispose() {
            job?.cancel()
            super.dispose()
        }

        override suspend fun handleIntent(
            intent: Store.Intent,
            getState: () -> Store.State
        ) {
            when (intent) {
                Store.Intent.Dismiss -> publish(Store.Result.Finish)
                Store.Intent.ClearSearch -> publish(Store.Result.Cancel)
                is Store.Intent.OnSearch -> searchAddress(intent.address)
                is Store.Intent.OnAddressSelected -> addressSelected(intent.id)
                is Store.Intent.Retry -> saveAddress()
                else -> Unit
            }
        }

        override suspend fun handleAction(action: Store.Effect, getState: () -> Store.State) {
            when (action) {
                // Only CloseScreen triggers the preset search; other effects do nothing.
                Store.Effect.CloseScreen -> initSearch()
                else -> Unit
            }
        }

    }

    /**
     * Each call of the returned lambda builds a separate executor with its own job.
     */
    fun create(): () -> StoreExecutor<Store.Intent, Store.Effect, Store.State, Store.Change, Store.Result> =
        { SearchEditAddressExecutor(dispatchers = dispatchersProvider) }

    private companion object
}
