/*
 * Declares purchase list operations: listing, creating by name, deleting, fetching details for a
 * shop and delivery type, and fetching a shared list. It also covers editing or removing products.
 */
package app.api2

import ru.caldefen.data.remote.request.braroTix.ProductStatusDto
import ru.caldefen.data.remote.request.braroTix.PurchaseDetailsDto
import ru.caldefen.domain.model.braroTix.PurchaseList
import ru.caldefen.domain.model.braroTix.PurchaseListDetails
import ru.caldefen.domain.model.braroTix.SharedPurchaseListDetails

interface PurchaseListRepository {

    /**
     * productsStatus sends a list of per-product status DTOs along with the shop and delivery
     * type.
     */
    suspend fun getPurchaseListDetails(
        purchaseListId: String,
        shopId: String,
        deliveryType: String,
        productsStatus: List<ProductStatusDto>,
    ): PurchaseListDetails

    suspend fun getSharedPurchaseList(
        id: String,
        shopId: String,
    ): SharedPurchaseListDetails

    suspend fun getBraroTix(): List<PurchaseList>

    /**
     * The list is named by id and the product by article; quantity is a Double paired with a
     * measure string.
     */
    suspend fun updatePurchaseListProduct(id: String, article: String, quantity: Double, measure: String)

    suspend fun createPurchaseList(name: String): String

    suspend fun deletePurchaseList(purchaseListId: String): String

    suspend fun savePurchaseList(
        id: String,
        shopId: String,
        deliveryType: String,
        products: List<PurchaseDetailsDto>,
    ): PurchaseListDetails

    /**
     * Takes only a single id, unlike updatePurchaseListProduct, which takes an id plus an article.
     */
    suspend fun deletePurchaseListProduct(id: String)
}
