package app.product.mapper

import android.content.Context
import app.deeplink.StringFormatter
import app.di2.R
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

/**
 * Maps a voice-assistant product and two feature flags to the product UI model.
 */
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


    private fun VaProduct.buildMeasureText(measureType: MeasureType) = when (measureType) {
        // BOTH is shown like WEIGHT, using priceWeight and either a per-100 or a per-weight unit
        // label; any other type uses priceAmount with the amount label.
        MeasureType.WEIGHT, MeasureType.BOTH -> stringHelper.formatPriceSpannable(
            price = priceWeight,
            measureText = context.getString(
                if (isDispPer100) {
                    R.string.measure_per_100
                } else {
                    R.string.measure_weight
                }
            )
        )
        else -> stringHelper.formatPriceSpannable(
            price = priceAmount,
            measureText = context.getString(R.string.measure_amount)
        )
    }

    private fun VideoProduct.toVideoModel() = VideoUiModel(
        cover = preview,
        video = file
    )

    /**
     * The main photo always comes first, so the list is never empty; for example, pic plus two
     * extra pics gives three images.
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
        // price label and productType.
        val measureType = measureTypeUtils.measureTypeFromUnits(units)
        // A missing hint stays null instead of being mapped.
        val hintUiModel = hint?.let(hintUiMapper::invoke)
        val stickers = productProperties.map(stickerUiMapper::invoke)
        val measureText = buildMeasureText(measureType)
        val images = buildImageList(photoUrl, photoUrls)
        return ProductUiModel(
            id = id,
            name = name,
            article = article,
            priceAmount = priceAmount,
            priceWeight = priceWeight,
            oldPriceAmount = oldPriceAmount,
            oldPriceWeight = oldPriceWeight,
            measureText = measureText.toString(),
            hidePrice = price == 0.0,
            percentText = stringHelper.formatPriceWithOptions(price = oldPriceWeight),
            discount = discount,
            isNew = isNew,
            isDispPer100 = isDispPer100,
            availableQuantity = availableQuantity,
            measures = units.mapValues { it.value.toMeasureParamsUiModel() },
            productType = measureType,
            basketQuantity = basketQuantity,
            isAvailable = isAvailable,
            isAdult = isAdult,
            isAlcohol = isAlcohol,
            photoUrl = photoUrl,
            images = images,
            imageAvailable = images.size > 1,
            proteins = proteins,
            fats = fats,
            carbohydrates = carbohydrates,
            calories = calories,
            properties = properties,
            description = description,
            composition = composition,
            promoLabel = null,
            hint = hintUiModel,
            stickers = stickers,
            isFavorite = isFavorite,
            rating = rating,
            reviewsCount = reviewsCount,
            ratingEnabled = isRatingEnabled,
            hasVideo = hasVideo,
            video = video.toVideoModel(),
            braroTixFeatureEnabled = isBraroTixFeatureEnabled
        )
    }

    private companion object
}
