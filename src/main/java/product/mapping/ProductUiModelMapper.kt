/*
 * Builds the UI model for a single product from its domain data. invoke first derives the measure
 * type from the product's units, and that type decides whether weight-based or per-item prices
 * feed both the formatted current price and the old price. Hints, stickers, unit parameters and
 * video are converted by the injected mappers or by small private helpers. The Android Context is
 * used only to read measure label strings.
 */
package product.mapping

import android.content.Context
import android.text.Spannable
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.mapper3.HintMapper
import app.mapper3.StickerMapper
import app.order.ui.ProductUiModel
import app.order.ui.VideoUiModel
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.product.VideoProduct
import ru.caldefen.presentation.model.MeasureParamsUiModel

class ProductUiModelMapper(
    private val context: Context,
    private val measureTypeUtils: MeasureFormatter,
    private val hintUiMapper: HintMapper,
    private val stickerUiMapper: StickerMapper,
    private val stringHelper: StringFormatter
) : Function3<Product, Boolean, Boolean, ProductUiModel> {

    override operator fun invoke(
        product: Product,
        isRatingEnabled: Boolean,
        isBraroTixFeatureEnabled: Boolean
    ): ProductUiModel {

        val measureType = measureTypeUtils.measureTypeFromUnits(product.units)
        // A missing hint stays null and never reaches the hint mapper; stickers are mapped one per
        // product property, keeping their order.
        val hint = product.hint?.let { hintUiMapper.invoke(it) }
        val stickers = product.productProperties.map { stickerUiMapper.invoke(it) }
        // The spannable is flattened to plain text below, so any span styling from the formatter
        // is not kept in the model.
        val priceSpannable: Spannable = buildMeasureSpannable(product, measureType)
        val pictures = combinePictures(mainPicture = product.photoUrl, product.photoUrls)
        val productModel = ProductUiModel(
            id = product.id,
            name = product.name,
            article = product.article,
            priceAmount = product.priceAmount,
            priceWeight = product.priceWeight,
            oldPriceAmount = product.oldPriceAmount,
            oldPriceWeight = product.oldPriceWeight,
            price = priceSpannable.toString(),
            isProductWithZeroPrice = product.price == 0.0,
            oldPrice = stringHelper.formatPriceWithOptions(
                when (measureType) {
                    // WEIGHT and BOTH both select weight-based prices, here and in
                    // buildMeasureSpannable, so a BOTH product is priced by weight.
                    MeasureType.WEIGHT, MeasureType.BOTH -> product.oldPriceWeight
                    else -> product.oldPriceAmount
                }
            ),
            discount = product.discount,
            hasDiscount = product.hasDiscount,
            isDispPer100 = product.isDispPer100,
            dailyLimit = product.dailyLimit,
            units = product.units.mapValues { toMeasureParamsUiModel(it.value) },
            measureType = measureType,
            avgWeight = product.avgWeight,
            isFavorite = product.isFavorite,
            isAvailable = product.isAvailable,
            isBuyInShop = product.isBuyInShop,
            photoUrl = product.photoUrl,
            photoUrls = pictures,
            isMultiPhotos = pictures.size > 1,
            fats = product.fats,
            carbs = product.carbs,
            protein = product.protein,
            energy = product.energy,
            params = product.params,
            description = product.description,
            chemical = product.chemical,
            buyState = null,
            hint = hint,
            stickers = stickers,
            hidePrice = product.hidePrice,
            rating = product.rating,
            reviewsCount = product.reviews,
            isRatingEnabled = isRatingEnabled,
            isPmProduct = product.isPmProduct,
            video = toVideoUiModel(product.video),
            isBraroTixFeatureEnabled = isBraroTixFeatureEnabled
        )

        return productModel
    }

    private fun toVideoUiModel(video: VideoProduct) =
        VideoUiModel(
            preview = video.preview,
            file = video.file,
        )

    /**
     * Keys of the units map are kept as they are; only each value is copied field by field into
     * the presentation type.
     */
    private fun toMeasureParamsUiModel(it: MeasureParams) = MeasureParamsUiModel(
        basketDefault = it.basketDefault,
        minAvailable = it.minAvailable,
        ratio = it.ratio
    )

    private fun buildMeasureSpannable(
        product: Product,
        measureType: MeasureType,
    ): Spannable {

        return when (measureType) {
            // Under weight pricing the label depends on isDispPer100: the per-100 string when true
            // and the plain weight string otherwise; every other measure type pairs priceAmount
            // with the amount label.
            MeasureType.WEIGHT, MeasureType.BOTH -> product.priceWeight to context.getString(
                if (product.isDispPer100) ResourceIds.measure_per_100 else ResourceIds.measure_weight
            )

            else -> product.priceAmount to context.getString(
                ResourceIds.measure_amount
            )
        }.let { (priceWeight, measureText) ->
            stringHelper.formatPriceSpannable(
                price = priceWeight,
                measure = measureText
            )
        }
    }

    private fun combinePictures(
        mainPicture: String,
        additionalPictures: List<String>
    ): List<String> {

        // The main photo always comes first, even when the extra list is empty or already contains
        // it, so the result has at least one entry and isMultiPhotos is true only when there is at
        // least one extra photo.
        return if (additionalPictures.isNotEmpty()) {
            listOf(mainPicture) + additionalPictures
        } else {
            listOf(mainPicture)
        }
    }

    private companion object
}
