/*
 * Maps a voice-assistant product to the product UI model used on screen, together with two feature
 * flags passed in by the caller. The measure type comes from the product's units. It decides
 * whether the weight price or the amount price becomes the price label and the crossed-out old
 * price, and the per-100 flag picks the weight label. Hints and stickers go through their own
 * mappers, the photos are merged into one list, and the buy state is always set to null.
 */
package app.product.mapper

import android.content.Context
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.mapper3.HintMapper
import app.mapper3.StickerMapper
import app.order.ui.ProductUiModel
import app.order.ui.VideoUiModel
import app.product.state.MeasureType
import app.shop.utils.MeasureFormatter
import ru.caldefen.domain.model.cartproduct.MeasureParams
import ru.caldefen.domain.model.product.VideoProduct
import ru.caldefen.domain.model.voiceassistant.product.VaProduct
import ru.caldefen.presentation.model.MeasureParamsUiModel

class VaProductMapper(
    private val context: Context,
    private val measureTypeUtils: MeasureFormatter,
    private val hintUiMapper: HintMapper,
    private val stickerUiMapper: StickerMapper,
    private val stringHelper: StringFormatter,
) : (VaProduct, Boolean, Boolean) -> ProductUiModel {

    private fun MeasureParams.toMeasureParamsUiModel(): MeasureParamsUiModel {
        return MeasureParamsUiModel(
            basketDefault = basketDefault,
            minAvailable = minAvailable,
            ratio = ratio
        )
    }


    /**
     * WEIGHT and BOTH both show the weight price, so an item sold both ways is labelled by weight.
     * Any other type falls back to the amount price with the amount label. The spannable result is
     * turned into a plain string where the UI model is built.
     */
    private fun VaProduct.buildMeasureText(measureType: MeasureType) = when (measureType) {
        MeasureType.WEIGHT, MeasureType.BOTH -> stringHelper.formatPriceSpannable(
            price = priceWeight,
            measure = context.getString(
                if (isDispPer100) {
                    ResourceIds.measure_per_100
                } else {
                    ResourceIds.measure_weight
                }
            )
        )
        else -> stringHelper.formatPriceSpannable(
            price = priceAmount,
            measure = context.getString(ResourceIds.measure_amount)
        )
    }

    private fun VideoProduct.toVideoModel() = VideoUiModel(
        preview = preview,
        file = file
    )

    /**
     * The main photo always comes first. For example, pic a with pics [b, c] gives [a, b, c], and
     * an empty pics list gives [a].
     */
    private fun buildImageList(pic: String, pics: List<String>) = when {
        pics.isEmpty() -> listOf(pic)
        else -> listOf(pic) + pics
    }

    override fun invoke(
        product: VaProduct,
        isRatingEnabled: Boolean,
        isBraroTixFeatureEnabled: Boolean
    ): ProductUiModel {
        return product.toUiModel(
            isRatingEnabled,
            isBraroTixFeatureEnabled
        )
    }

    private fun VaProduct.toUiModel(
        isRatingEnabled: Boolean,
        isBraroTixFeatureEnabled: Boolean
    ): ProductUiModel {
        // The measure type comes from the keys of the units map, and the same type drives both the
        // price label and measureType.
        val measureType = measureTypeUtils.measureTypeFromUnits(units)
        // A null hint stays null and never reaches the hint mapper.
        val hintUiModel = hint?.let(hintUiMapper::invoke)
        val stickers = productProperties.map(stickerUiMapper::invoke)
        val measureText = buildMeasureText(measureType)
        val images = buildImageList(photoUrl, photoUrls)
        // isProductWithZeroPrice compares price with exactly 0.0. isMultiPhotos is true only when
        // the merged image list has more than one entry, so a product with just its main photo
        // reports false.
        return ProductUiModel(
            id = id,
            name = name,
            article = article,
            priceAmount = priceAmount,
            priceWeight = priceWeight,
            oldPriceAmount = oldPriceAmount,
            oldPriceWeight = oldPriceWeight,
            price = measureText.toString(),
            isProductWithZeroPrice = price == 0.0,
            oldPrice = stringHelper.formatPriceWithOptions(
                price = when (measureType) {
                    // This uses the same grouping as buildMeasureText, so the old price shows the
                    // same unit as the current price label.
                    MeasureType.WEIGHT, MeasureType.BOTH -> oldPriceWeight
                    else -> oldPriceAmount
                }
            ),
            discount = discount,
            hasDiscount = hasDiscount,
            isDispPer100 = isDispPer100,
            dailyLimit = dailyLimit,
            units = units.mapValues { it.value.toMeasureParamsUiModel() },
            measureType = measureType,
            avgWeight = avgWeight,
            isAvailable = isAvailable,
            isBuyInShop = isBuyInShop,
            params = params,
            photoUrl = photoUrl,
            photoUrls = images,
            isMultiPhotos = images.size > 1,
            protein = protein,
            fats = fats,
            carbs = carbs,
            energy = energy,
            chemical = chemical,
            description = description,
            buyState = null,
            isPmProduct = isPmProduct,
            hint = hintUiModel,
            stickers = stickers,
            isFavorite = isFavorite,
            rating = rating,
            reviewsCount = reviews,
            isRatingEnabled = isRatingEnabled,
            hidePrice = hidePrice,
            video = video.toVideoModel(),
            isBraroTixFeatureEnabled = isBraroTixFeatureEnabled
        )
    }

    private companion object
}
