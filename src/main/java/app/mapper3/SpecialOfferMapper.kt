/*
 * Builds a special-offer section UI model from its reference, title, action, button text, section
 * type and product list, and maps each product against the current cart contents. For each product
 * it splits the current and old prices through PriceUtils, derives measure labels through
 * MeasureFormatter, maps any hint and formats a discount badge. It also marks whether the cart
 * already holds a product with the same id. createSpecialOffer is the entry point, and mapProduct
 * is public, so a single product can be mapped on its own.
 */
package app.mapper3

import android.content.Context
import app.deeplink.PriceUtils
import app.di2.ResourceIds
import app.mapper.Mapper7
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import app.dalritra.SpecialProductUiModel
import app.dalritra.DalriTraUiModel
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.specialproduct.Action

class SpecialOfferMapper(
    private val context: Context,
    private val measureTypeUtils: MeasureFormatter,
    private val priceUtils: PriceUtils,
    private val hintUiMapper: HintMapper,
): Mapper7<String, String, Action, String, List<Product>, DalriTraUiModel.SectionType, List<CartProduct>?, DalriTraUiModel> {

    companion object {
        // Used in place of MeasureType.BOTH for the detailed measure name
        private val defaultMeasureType: MeasureType = MeasureType.WEIGHT
    }

    private fun mapProducts(products: List<Product>, cartProducts: List<CartProduct>?): List<SpecialProductUiModel> {
        return products.map{mapProduct(it, cartProducts)}
    }

    override fun createSpecialOffer(
        reference: String,
        title: String,
        action: Action,
        button: String,
        dalriTra: List<Product>,
        type: DalriTraUiModel.SectionType,
        cartProducts: List<CartProduct>?
    ): DalriTraUiModel {

        return DalriTraUiModel(
            title = title,
            reference = reference,
            products = mapProducts(dalriTra, cartProducts),
            type = type,
            action = action,
            button = button
        )
    }

    fun mapProduct(product: Product, cartProducts: List<CartProduct>?): SpecialProductUiModel {
        val price = priceUtils.splitPrice(product.price)

        val oldPriceValue = product.oldPrice
        // The old price is converted to Double before splitting, and a null old price leaves
        // oldPrice null.
        val oldPrice = oldPriceValue?.let {priceUtils.splitPrice(it.toDouble())}

        val measureType = measureTypeUtils.measureTypeFromUnits(product.units)
        val measureName = measureTypeUtils.getMeasureTitle(measureType, product.isDispPer100)
        val hint = product.hint?.let { hintUiMapper(it) }

        // The discount is passed to the badge resource as an Int, and a product without a discount
        // gets an empty badge text.
        val discount = product.discount?.let { context.getString(ResourceIds.discount_badge, it.toInt()) }.orEmpty()

        // An exact comparison with 0.0 flags products that have no price.
        val isPriceZero = product.price == 0.0

        // Only the detailed label swaps BOTH for the default type; currentMeasure and measureType
        // keep BOTH.
        val measure = MeasureType.BOTH == measureType

        val detailMeasureName = measureTypeUtils.getMeasureLabel(
            measureType = if (measure) defaultMeasureType else measureType
        )

        // A null cart list counts as empty, so inCart is false, and matching uses the product id
        // only.
        val inCart:Boolean  = cartProducts.orEmpty().any {it.id==product.id}

        return SpecialProductUiModel(
            id = product.id,
            name = product.name,
            price = price,
            oldPrice = oldPrice,
            measure = measureName,
            photoUrl = product.photoUrl,
            isFavorite = product.isFavorite,
            discount = discount,
            isProductWithZeroPrice = isPriceZero,
            isHasDiscount = product.hasDiscount,
            hint = hint,
            isAvailable = product.isAvailable,
            isPmProduct = product.isPmProduct,
            currentMeasure = measureTypeUtils.getMeasureLabel(measureType = measureType),
            measureTypeTitle = detailMeasureName,
            measureType = measureType,
            isDispPer100 = product.isDispPer100,
            inCart = inCart

        )

    }
}
