/*
 * Links the address search-and-edit screen to its store by overriding three DefaultBinder hooks.
 * Screen events go through eventMapper to become store intents. Store states go through
 * modelTransformer and the injected mapper to become Model. Result labels reach handleLabel, which
 * either closes the screen through the router or republishes them as SearchState values on
 * uiEvents. Store and dispatchers go straight to the DefaultBinder constructor; the other three
 * dependencies serve only these hooks.
 */
package app.address

import app.address5.AddressSearchStateMapper
import dispatchers.DispatchersProvider
import app.navigation2.RootRouter
import errors.ErrorHandler
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Connects the store to the screen. UI events become store intents, store state becomes
 * Model, and store labels become navigation calls or uiEvents.
 */
class SearchEditAddressBinder(
    store: SearchEditAddressStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: AddressSearchStateMapper,
): DefaultBinder<SearchEditAddressStore.Intent, SearchEditAddressStore.State, SearchEditAddressStore.Result, SearchEditAddressEvent, Model, AddressSearchScreen>(store, dispatchersProvider) {

    /**
     * Side channel for label-driven outputs that are not part of Model; internal, so only this
     * module can subscribe.
     */
    internal val uiEvents = StateSubject<SearchState>()


    /**
     * Finish is the only label that reaches the router; every other branch emits exactly one
     * SearchState on uiEvents.
     */
    override fun handleLabel(label: SearchEditAddressStore.Result) {
        when (label) {
            SearchEditAddressStore.Result.Finish -> {
                router.exit()
            }
            is SearchEditAddressStore.Result.SaveAddress -> {
                // The five location fields are copied unchanged from the label into the emitted
                // state.
                uiEvents.onNext(
                    SearchState.SaveAddress(
                        kind = label.kind,
                        shortAddress = label.shortAddress,
                        latitude = label.latitude,
                        longitude = label.longitude,
                        formattedAddress = label.formattedAddress,
                    )
                )
            }
            SearchEditAddressStore.Result.Cancel -> {
                // Cancel carries no data and resets the channel to Idle.
                uiEvents.onNext(SearchState.Idle)
            }
            is SearchEditAddressStore.Result.ProcessError -> {
                // The raw error is turned into ErrorInfo by errorHandler before it is emitted, so
                // uiEvents never carries the original error object.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                uiEvents.onNext(SearchState.ShowError(errorInfo))
            }
            is SearchEditAddressStore.Result.PresetSearchRequest -> {
                uiEvents.onNext(SearchState.PresetSearchRequest(label.request))
            }
        }
    }

    /**
     * Held in a field so modelTransformer returns the same lambda instance each time; all mapping
     * logic lives in the injected mapper.
     */
    private val stateToModel: suspend (SearchEditAddressStore.State) -> Model = { state ->
        stateToUiModelMapper.invoke(state)
    }

    override fun modelTransformer(): suspend (SearchEditAddressStore.State) -> Model = stateToModel

    /**
     * Each screen event becomes exactly one intent. Payload-carrying events pass their single
     * value through as is.
     */
    private val eventToIntent: suspend (SearchEditAddressEvent) -> SearchEditAddressStore.Intent = { event ->
        when (event) {
            SearchEditAddressEvent.CloseClick -> SearchEditAddressStore.Intent.Dismiss
            is SearchEditAddressEvent.OnSearch -> {
                // The query string is forwarded without trimming or length checks.
                SearchEditAddressStore.Intent.OnSearch(event.address)
            }
            is SearchEditAddressEvent.OnAddressSelected -> {
                SearchEditAddressStore.Intent.OnAddressSelected(event.id)
            }
            SearchEditAddressEvent.ConfirmClick -> {
                SearchEditAddressStore.Intent.Retry
            }
            SearchEditAddressEvent.RetryClick -> {
                SearchEditAddressStore.Intent.ClearSearch
            }
        }
    }

    override fun eventMapper(): suspend (SearchEditAddressEvent) -> SearchEditAddressStore.Intent = eventToIntent

}
