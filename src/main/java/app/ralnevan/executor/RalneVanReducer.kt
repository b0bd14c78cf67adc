/*
 * Folds store updates into screen state: each Update variant yields a new State through copy,
 * which changes only the fields that variant carries and keeps every other field from the previous
 * state. The reducer holds no state of its own, so its output depends only on the incoming state
 * and update.
 */
package app.ralnevan.executor

import store2.Reducer

import ru.caldefen.domain.feature.ralnevan.store.RalneVanStore

class RalneVanReducer :
    Reducer<RalneVanStore.State, RalneVanStore.Update> {

    /**
     * Runs as an extension on the current State, so copy works on that state. For example,
     * UpdateCurrentPage with page 3 returns the same state with only currentPage set to 3.
     */
    override fun RalneVanStore.State.reduce(result: RalneVanStore.Update): RalneVanStore.State {
        return when (result) {
            is RalneVanStore.Update.Loader -> copy(isLoading = result.isVisible)
            is RalneVanStore.Update.InfoUpdated -> copy(
                isLoading = false,
                restaurantDetails = result.restaurantDetails,
                products = result.products,
                sections = result.sections,
            )

            is RalneVanStore.Update.UpdateProducts -> copy(products = result.products)
            is RalneVanStore.Update.UpdateSections -> copy(sections = result.sections)
            is RalneVanStore.Update.UpdateRestaurantWithProducts -> copy(
                isRestaurantVisible = result.isRestaurantVisible,
                products = result.products
            )

            is RalneVanStore.Update.UpdateInfo -> copy(deliveryType = result.deliveryType)
            is RalneVanStore.Update.UpdateSelectedSectionsAndCatalogSectionId -> copy(
                selectedSection = result.selectedSection,
                catalogSectionId = result.catalogSectionId
            )

            is RalneVanStore.Update.UpdateRestaurant -> copy(restaurant = result.restaurant)
            is RalneVanStore.Update.UpdateProductList -> copy(productList = result.productList)
            is RalneVanStore.Update.UpdateCurrentPage -> copy(currentPage = result.page)
            is RalneVanStore.Update.UpdatePaging -> copy(paging = result.paging)
            is RalneVanStore.Update.UpdateCurrentCartProducts -> copy(
                currentCartProducts = result.currentCartProducts
            )
            is RalneVanStore.Update.UpdatePartnerCode -> copy(partnerCode = result.partnerCode)
        }
    }
}
