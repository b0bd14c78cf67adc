/*
 * Turns each change from the address search into a new state by copying the previous one. Loader
 * changes, fetched results, query edits and selection changes each set only their own fields.
 */
package app.searchedit.executors

import store2.Reducer

import ru.caldefen.domain.feature.searcheditaddress.store.SearchEditAddressStore

internal class SearchEditAddressReducer : Reducer<SearchEditAddressStore.State, SearchEditAddressStore.Change> {

    override fun SearchEditAddressStore.State.reduce(
        result: SearchEditAddressStore.Change
    ): SearchEditAddressStore.State = when (result) {
        is SearchEditAddressStore.Change.Loader -> copy(
            isLoading = result.isVisible
        )
        is SearchEditAddressStore.Change.SearchResultFetched -> copy(
            isLoading = false,
            isSearchCompleted = true,
            searchResult = result.addressList,
            selectedAddress = null
        )
        is SearchEditAddressStore.Change.SearchRequestChanged -> {
            // An empty query clears both the results and the selection. A non-empty edit keeps
            // them and only marks the search as not completed. For example, "Len" to "Leni" keeps
            // the old list until new results are fetched.
            val request = result.request
            copy(
                isSearchCompleted = false,
                searchRequest = request,
                searchResult = if (request.isEmpty()) emptyList() else searchResult,
                selectedAddress = if (request.isEmpty()) null else selectedAddress
            )
        }
        is SearchEditAddressStore.Change.SelectedAddressChanged -> copy(
            selectedAddress = result.address
        )
    }

}
