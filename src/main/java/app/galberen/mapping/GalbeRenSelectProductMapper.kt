/*
 * Wraps each product in a selectable UI model, in input order, marking a product selected when its
 * article equals the given article.
 */
package app.galberen.mapping

import ru.caldefen.domain.model.galberen.GalbeRenProduct
import ru.caldefen.presentation.model.galberen.GalbeRenSelectProductUiModel

class GalbeRenSelectProductMapper() : (String, List<GalbeRenProduct>) -> List<GalbeRenSelectProductUiModel> {
    private fun GalbeRenProduct.toUiModel(
        selectedProductArticle: String
    ): GalbeRenSelectProductUiModel {
        // This is plain string equality, so several products sharing that article are all marked
        // selected. If no article matches, none are selected.
        val isActive: Boolean = article == selectedProductArticle
        return GalbeRenSelectProductUiModel(product = this, isSelected = isActive)
    }

    override fun invoke(
        selectedProductArticle: String, domainModelsList: List<GalbeRenProduct>
    ): List<GalbeRenSelectProductUiModel> {
        return domainModelsList.map { it.toUiModel(selectedProductArticle) }
    }
}
