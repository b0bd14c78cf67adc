/*
 * Turns a shared purchase list response into details whose article list joins the products still
 * to buy with the products already bought.
 */
package app.mapper

import ru.caldefen.domain.model.braroTix.SharedPurchaseListDetails
import app.functions.Mapper
import ru.caldefen.data.remote.response.purchasesLists.SharedPurchaseListDetailsDto
import ru.caldefen.data.remote.response.purchasesLists.SharedPurchaseProductDto

class SharedPurchaseListMapper: Mapper<SharedPurchaseListDetailsDto, SharedPurchaseListDetails> {
    private fun mapProductNames(products: List<SharedPurchaseProductDto>): List<String> {
        return products.map { it.article }
    }

    /**
     * Items to buy come first, then bought ones, and duplicates are kept, so 2 to buy and 3 bought
     * give a list of 5 articles.
     */
    private fun collectProductNames(item: SharedPurchaseListDetailsDto): List<String> {
        val productsBuy = mapProductNames(item.productsBuy)
        val productsBought = mapProductNames(item.productsBought)
        return productsBuy + productsBought
    }

    /**
     * productsCount is the size of the joined list, not a separate value from the response.
     */
    override fun invoke(dto: SharedPurchaseListDetailsDto): SharedPurchaseListDetails {
        val productNames = collectProductNames(dto)
        return SharedPurchaseListDetails(
            id = dto.id,
            name = dto.name,
            productsCount = productNames.size,
            productsArticle = productNames,
        )
    }
}
