package app.cart.mapping

import app.mapper3.SpecialOfferMapper
import app.product.details.SpecialProductInfo
import app.dalritra.DalriTraUiModel
import ru.caldefen.domain.model.cartproduct.CartProduct

/**
 * Normalises nullable fields of SpecialProductInfo before handing them to SpecialOfferMapper.
 */
class DalriTraMapper(
    private val dalriTraUiMapper: SpecialOfferMapper
) : Function3<SpecialProductInfo, DalriTraUiModel.SectionType, List<CartProduct>?, DalriTraUiModel> {

    override fun invoke(dalriTra: SpecialProductInfo, type: DalriTraUiModel.SectionType, cartProducts: List<CartProduct>?): DalriTraUiModel {
        // A null reference or button becomes an empty string and a null product list an empty
        // list, so createSpecialOffer never receives null for these; a null title becomes empty.
        val reference = dalriTra.reference ?: ""
        val button = dalriTra.button ?: ""
        val productList = dalriTra.productList ?: emptyList()
        val title = dalriTra.title.orEmpty()
        return dalriTraUiMapper.createSpecialOffer(reference, title, dalriTra.action, button, productList, type, cartProducts)
    }
}
