package app.address

import app.address5.AddressSearchStateMapper
import app.dispatchers2.ThemeColors
import app.navigation2.RootRouter
import errors.ErrorHandler
import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Connects the store to the screen. UI events become store intents, store state becomes
 * AddressSearchModel, and store labels become navigation calls or uiEvents.
 */
class SearchEditAddressBinder(
    store: SearchEditAddressStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: AddressSearchStateMapper,
): DefaultBinder<SearchEditAddressStore.Intent2, SearchEditAddressStore.State, SearchEditAddressStore.Result2, SearchEditAddressEvent, AddressSearchModel, Nothing>(store, dispatchersProvider) {

    /**
     * One-off screen signals derived from store labels, kept apart from the continuously mapped
     * model.
     */
    val uiEvents = StateSubject<SearchState>()


    /**
     * Finish only closes the screen through the router and emits nothing on uiEvents. Every other
     * label emits exactly one SearchState.
     */
    override fun handleLabel(label: SearchEditAddressStore.Result2) {
        when (label) {
            SearchEditAddressStore.Result2.Finish -> {
                router.closeScreen()
            }
            is SearchEditAddressStore.Result2.SaveAddress -> {
                uiEvents.onNext(
                    SearchState.SaveAddress(
                        addressKind = label.kind,
                        address = label.shortAddress,
                        lat = label.latitude,
                        lon = label.longitude,
                        fullAddress = label.formattedAddress,
                    )
                )
            }
            // Cancel resets the view to Idle instead of closing the screen.
            SearchEditAddressStore.Result2.Cancel -> {
                uiEvents.onNext(SearchState.Idle)
            }
            is SearchEditAddressStore.Result2.ProcessError -> {
                // The raw error passes through errorHandler first, so the view only receives the
                // resulting errorInfo.
                val errorInfo = errorHandler.handle(label.error)
                uiEvents.onNext(SearchState.ShowError(errorInfo))
            }
            is SearchEditAddressStore.Result2.PresetSearchRequest -> {
                uiEvents.onNext(SearchState.PresetSearchRequest(label.request))
            }
        }
    }

    /**
     * Kept as a suspend lambda to match modelTransformer. Each emitted store state goes through
     * the mapper.
     */
    private val stateToModel: suspend (SearchEditAddressStore.State) -> AddressSearchModel = { state ->
        stateToUiModelMapper.invoke(state)
    }

    override val modelTransformer: suspend (SearchEditAddressStore.State) -> AddressSearchModel
        get() = stateToModel

    /**
     * Each UI event maps to exactly one intent; none are dropped or merged.
     */
    private val eventToIntent: suspend (SearchEditAddressEvent) -> SearchEditAddressStore.Intent2 = { event ->
        when (event) {
            SearchEditAddressEvent.CloseClick -> SearchEditAddressStore.Intent2.Dismiss
            is SearchEditAddressEvent.OnSearch -> {
                SearchEditAddressStore.Intent2.Search(event.address)
            }
            is SearchEditAddressEvent.OnAddressSelected -> {
                SearchEditAddressStore.Intent2.AddressSelected(event.id)
            }
            SearchEditAddressEvent.ConfirmClick -> {
                SearchEditAddressStore.Intent2.Retry
            }
            SearchEditAddressEvent.RetryClick -> {
                SearchEditAddressStore.Intent2.ClearSearch
            }
        }
    }

    override val eventMapper: suspend (SearchEditAddressEvent) -> SearchEditAddressStore.Intent2
        get() = eventToIntent

}
