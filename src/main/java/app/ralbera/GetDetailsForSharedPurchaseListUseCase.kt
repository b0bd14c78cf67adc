/*
 * Builds a summary of a shared purchase list and flags whether the user already has a list with
 * the same articles. Within one coroutineScope, execute starts two async jobs. One resolves a shop
 * id and then fetches the shared list; the other fetches the user's own lists. The user's lists
 * are awaited only when the match flag is computed, after the shared list has arrived.
 */
package app.ralbera

import app.api2.PurchaseListRepository
import cart.GetCachedCartUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.domain.base.CoroutineUseCase
import app.domain.usecase.GetChosenCityUseCase
import app.sharedlist.SharedListDetails
import ru.caldefen.domain.model.braroTix.PurchaseList
import ru.caldefen.domain.model.braroTix.SharedPurchaseListDetails

class GetDetailsForSharedPurchaseListUseCase(
    private val purchasesListsRemoteSource: PurchaseListRepository,
    private val getChosenCityUseCase: GetChosenCityUseCase,
    private val getCachedCartUseCase: GetCachedCartUseCase,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetDetailsForSharedPurchaseListUseCase.Params, SharedListDetails>(coroutineDispatcher) {

    // True when the user already has a non-empty list with exactly the same articles
    private fun hasMatchingPurchaseList(
        userPurchasesList: List<PurchaseList>,
        sharedListProductsArticle: List<String>
    ) : Boolean {

        // An empty shared list never counts as a match. User lists with no products are skipped
        // below too, so two empty lists do not match.
        if (sharedListProductsArticle.isEmpty())
            return false

        // Order is ignored: a user list whose products are [b, a] matches a shared list whose
        // articles are [a, b].
        return userPurchasesList.any {
            if (
                it.products.isNotEmpty()
                &&
                it.products.size == sharedListProductsArticle.size
                &&
                it.products.containsAll(sharedListProductsArticle)
            ) true else false
        }
    }

    // Prefers the chosen city's default shop, falls back to the cached cart's shop
    private suspend fun getShopId(): String {
        // Both lookups run one after the other on every call, even when the city's shop id is
        // enough.
        val selectedCity = getChosenCityUseCase.invoke(Unit)
        val cachedCart = getCachedCartUseCase(Unit)

        // Falls back to the cart's shop when there is no chosen city or it has no default shop. If
        // the cart has no shop either, this gives an empty string.
        return selectedCity?.defaultShopId ?: cachedCart.shopId.orEmpty()
    }

    private suspend fun fetchSharedPurchaseListDetails(listId: String, shopId: String) =
        purchasesListsRemoteSource.getSharedPurchaseList(listId, shopId)

    override suspend fun execute(params: Params): SharedListDetails = coroutineScope {
        // The shop lookup runs inside this job, so it delays only the shared-list fetch and not
        // the fetch of the user's lists.
        val listDetailsDeferred = async {
            return@async fetchSharedPurchaseListDetails(
                listId = params.sharedPurchaseListId,
                shopId = getShopId()
            )
        }

        val userPurchasesListDeferred = async {
            return@async purchasesListsRemoteSource.getBraroTix()
        }

        // If either job throws, coroutineScope cancels the other job and execute rethrows the
        // failure.
        val sharedPurchaseListDetails = listDetailsDeferred.await()

        val listPropertiesForUserBraroTix = SharedListDetails(
            id = sharedPurchaseListDetails.id,
            name = sharedPurchaseListDetails.name,
            productsCount = sharedPurchaseListDetails.productsCount,
            isUserHasTheSamePurchaseList = hasMatchingPurchaseList(
                userPurchasesList = userPurchasesListDeferred.await(),
                sharedListProductsArticle = sharedPurchaseListDetails.productsArticle
            )
        )

        return@coroutineScope listPropertiesForUserBraroTix
    }

    data class Params(val sharedPurchaseListId: String)
}
