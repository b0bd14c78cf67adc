/*
 * Implements PurchaseListRepository over BraroTixApi. Each method builds one request object from
 * its arguments, makes one suspend API call, and reads the typed response body with getBody. The
 * body then goes through PurchaseListMapper or SharedPurchaseListMapper, or is reduced to a bare
 * id. The class keeps no state beyond its injected collaborators, so the methods are independent
 * and need no call order.
 */
package app.remote.source

import app.api.BraroTixApi
import app.api2.PurchaseListRepository
import app.mapper.PurchaseListMapper
import app.mapper.SharedPurchaseListMapper
import app.remote.config.getBody
import app.remote.config.requireSuccess
import ru.caldefen.data.remote.request.braroTix.AddProductToListRequest
import ru.caldefen.data.remote.request.braroTix.CopyPurchaseListRequest
import ru.caldefen.data.remote.request.braroTix.CreatePurchaseListRequest
import ru.caldefen.data.remote.request.braroTix.DeletePurchaseListRequest
import ru.caldefen.data.remote.request.braroTix.ProductStatusDto
import ru.caldefen.data.remote.request.braroTix.PurchaseDetailsDto
import ru.caldefen.data.remote.request.braroTix.PurchaseListDetailsRequest
import ru.caldefen.data.remote.request.braroTix.PurchasesListChangeStatusRequest
import ru.caldefen.data.remote.response.purchasesLists.CopyPurchaseListDto
import ru.caldefen.data.remote.response.purchasesLists.NewPurchaseListDto
import ru.caldefen.data.remote.response.purchasesLists.PurchaseListDetailsDto
import ru.caldefen.data.remote.response.purchasesLists.BraroTixDto
import ru.caldefen.domain.model.braroTix.PurchaseList
import ru.caldefen.domain.model.braroTix.PurchaseListDetails
import ru.caldefen.domain.model.braroTix.SharedPurchaseListDetails

/**
 * Holds only the three injected collaborators, which are read-only, so one instance can serve
 * concurrent calls without coordination of its own.
 */
internal class BraroTixRemoteSourceImpl(
    private val braroTixApiService: BraroTixApi,
    private val braroTixResponseMapper: PurchaseListMapper,
    private val sharedPurchaseListMapper: SharedPurchaseListMapper
) : PurchaseListRepository {
    override suspend fun getPurchaseListDetails(
        purchaseListId: String,
        shopId: String,
        deliveryType: String,
        productsStatus: List<ProductStatusDto>
    ): PurchaseListDetails {
        // Sends a change-status request with the given per-product statuses. The resulting details
        // body is mapped by mapPurchaseListDetails, the same mapping savePurchaseList uses, so
        // both return the same PurchaseListDetails shape.
        return braroTixApiService.changeStatus(
            PurchasesListChangeStatusRequest(
                id = purchaseListId,
                shopId = shopId,
                deliveryType = deliveryType,
                products = productsStatus
            )
        ).getBody<PurchaseListDetailsDto>().let(braroTixResponseMapper::mapPurchaseListDetails)
    }

    override suspend fun getSharedPurchaseList(id: String, shopId: String): SharedPurchaseListDetails {
        // delivery type and products keep the request's defaults
        return braroTixApiService.getSharedListDetails(
            PurchaseListDetailsRequest(
                id = id,
                shopId = shopId
            )
        ).getBody().let(sharedPurchaseListMapper::invoke)
    }

    override suspend fun getBraroTix(): List<PurchaseList> {
        // Takes no arguments and fetches every list in one call; mapBraroTix turns the single
        // BraroTixDto body into the domain list.
        return braroTixApiService.getLists().getBody<BraroTixDto>().let(braroTixResponseMapper::mapBraroTix)
    }

    override suspend fun updatePurchaseListProduct(id: String, article: String, quantity: Double, measure: String) {
        // Nothing is returned; requireSuccess is the only check made on the response.
        braroTixApiService.addProductToList(
            AddProductToListRequest(id = id, article = article, quantity = quantity, measure = measure)
        ).requireSuccess()
    }

    override suspend fun createPurchaseList(name: String): String {
        // Only the id field of NewPurchaseListDto reaches the caller; any other response fields
        // are dropped.
        return braroTixApiService.createNewList(CreatePurchaseListRequest(name = name))
            .getBody<NewPurchaseListDto>().id
    }

    override suspend fun deletePurchaseList(purchaseListId: String): String {
        // Sends a copy request for the given id and returns the id carried in the
        // CopyPurchaseListDto body.
        return braroTixApiService.copyList(CopyPurchaseListRequest(id = purchaseListId))
            .getBody<CopyPurchaseListDto>().id
    }

    /**
     * Null deliveryType or products are passed through as-is, so the request decides what a
     * missing value means; getSharedPurchaseList relies on the same request type's defaults.
     */
    override suspend fun savePurchaseList(
        id: String,
        shopId: String,
        deliveryType: String,
        products: List<PurchaseDetailsDto>
    ): PurchaseListDetails {
        // Sends the full product list and delivery type through getListDetails and maps the
        // response into PurchaseListDetails.
        return braroTixApiService.getListDetails(
            PurchaseListDetailsRequest(
                id = id,
                shopId = shopId,
                products = products,
                deliveryType = deliveryType
            )
        ).getBody<PurchaseListDetailsDto>().let(braroTixResponseMapper::mapPurchaseListDetails)
    }

    override suspend fun deletePurchaseListProduct(id: String) {
        // The response body is read only to surface a failed call; the value is discarded, unlike
        // updatePurchaseListProduct which calls requireSuccess.
        braroTixApiService.deleteList(DeletePurchaseListRequest(id)).getBody()
    }
}
