package app.cart.mapping

import app.mapper3.SpecialOfferMapper
import app.product.details.SpecialProductInfo
import app.dalritra.DalriTraUiModel
import fe.Function3
import ru.caldefen.domain.model.cartproduct.CartProduct

/**
 * Normalises nullable fields of SpecialProductInfo before handing them to SpecialOfferMapper.
 */
class DalriTraMapper(
    private val dalriTraUiMapper: SpecialOfferMapper
) : Function3<SpecialProductInfo, DalriTraUiModel.SectionType, List<CartProduct>?, DalriTraUiModel> {

    override fun invoke(dalriTra: SpecialProductInfo, type: DalriTraUiModel.SectionType, cartProducts: List<CartProduct>?): DalriTraUiModel {
        // Null action, references and productList become empty strings and a null reference
        // becomes an empty list, so createSpecialOffer never receives null for these; title passes
        // through unchanged.
        val action = dalriTra.action ?: ""
        val references = dalriTra.references ?: ""
        val reference = dalriTra.reference ?: emptyList()
        val title = dalriTra.title
        val productList = dalriTra.productList
        return dalriTraUiMapper.createSpecialOffer(references, action, title, productList ?: "", reference, type, cartProducts)
    }
}
