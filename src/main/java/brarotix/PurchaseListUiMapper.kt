/*
 * Builds the UI model shown for a PurchaseList when checking one product article against it.
 */
package brarotix

import fe.BiMapper

import ru.caldefen.domain.model.braroTix.PurchaseList
import ru.caldefen.presentation.model.braroTix.PurchaseListUiModel

class PurchaseListUiMapper : BiMapper<PurchaseList, String, PurchaseListUiModel> {
    override fun invoke(domainModel: PurchaseList, productArticle: String): PurchaseListUiModel {
        // productCount is the size of products and hasProduct is an equality contains check, so an
        // empty list gives 0 and false.
        return PurchaseListUiModel(
            id = domainModel.id,
            name = domainModel.name,
            productCount = domainModel.products.size,
            hasProduct = domainModel.products.contains(productArticle)
        )
    }
}
