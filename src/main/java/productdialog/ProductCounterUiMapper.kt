/*
 * Turns the product dialog store State into the dialog's UI model. createUiModel first converts
 * the state's product with the product mapper, then derives counter bounds, stickers, review texts
 * and visibility flags, and builds the model. applyProductMeasure then fills in prices, the
 * quantity unit and the daily-limit warning according to how the product is sold. Prices pass
 * through PriceUtils.calcBasePrice before being split or formatted as text, and all text comes
 * from string and plural resources read through the held context. The mapper keeps no mutable
 * state, so each call builds a fresh model from the given state alone.
 */
package productdialog

import android.content.Context
import galberen.effect.Model as ProductDialogUiModel
import app.deeplink.PriceUtils
import app.deeplink.StringFormatter
import app.functions.Mapper
import app.shop.utils.MeasureFormatter
import app.product.state.MeasureType
import app.product.mapper.VaProductMapper
import app.order.ui.Price
import app.order.ui.ProductUiModel
import unit.QuantityUnit
import app.di2.PluralResources
import app.di2.ResourceIds
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogStore.State
import ru.caldefen.presentation.model.voiceassistant.product.CounterParamsUiModel
import app.model.StickerUiModel
import app.mapper3.NutritionInfoMapper
import app.mapper3.ReviewListMapper

internal class ProductCounterUiMapper(
    val context: Context,
    private val stringHelper: StringFormatter,
    private val measureTypeUtils: MeasureFormatter,
    private val priceUtil: PriceUtils,
    private val productUiModelMapper: VaProductMapper,
    private val reviewsUiMapper: ReviewListMapper,
    private val productToParamListMapper: NutritionInfoMapper,
) : Mapper<State, ProductDialogUiModel> {

    /**
     * Mapper entry point; the whole mapping is delegated to createUiModel.
     */
    override fun invoke(state: State) = createUiModel(state)

    private fun createUiModel(state: State) = with(state) {
        // The converted ProductUiModel supplies most display fields below, and later also the
        // prices and average weight used by applyProductMeasure.
        val uiModel = productUiModelMapper(
            product,
            false,
            false
        )

        // Counter values are copied straight from the state; the button enabled flags are computed
        // separately by canIncrement and canDecrement.
        val counterState = CounterParamsUiModel(
            amount = amount,
            step = step,
            minAmount = minAmount,
            maxAmount = maxAmount,
            measure = currentMeasure
        )
        val productParams = productToParamListMapper(uiModel)

        // Only the sticker whose name matches the state's stickerName can get a tooltip; see
        // markSelectedStickers.
        val stickers = markSelectedStickers(
            stickers = uiModel.stickers.orEmpty(),
            selectedStickerName = stickerName
        )

        // The review header's count wins, and the product's own review count is used only when the
        // header count is null.
        val reviewsSummaryCount = reviews.sumHeaderItem.reviewsCount ?: uiModel.reviewsCount

        val reviewsAllowed = reviews.user.isCanAdd
        // The review block shows when the user may add a review even if there are none, or when at
        // least one review exists.
        val reviewsVisible = reviews.user.isCanAdd || reviewsSummaryCount > 0
        val reviewCountText = context.getString(
            ResourceIds.reviews_count_format_all,
            reviewsSummaryCount
        )

        val hasReviews = reviewsSummaryCount != 0
        val noReviews = reviewsSummaryCount == 0
        // Zero picks the dedicated empty text; any other count goes through the plural resource,
        // which also receives the count as its format argument, e.g. 3 gives the plural form for
        // 3.
        val reviewText = when (reviewsSummaryCount) {
            0 -> context.getString(ResourceIds.no_reviews)
            else -> context.resources.getQuantityString(
                PluralResources.plural_reviews,
                reviewsSummaryCount,
                reviewsSummaryCount
            )
        }
        // Exact comparison with 0.0. When true, the discount and old price are hidden, the
        // favorite button is enabled, and both counter buttons are disabled.
        val isProductWithZeroPrice = product.price == 0.0

        val uiModelWithExtraParams = applyProductMeasure(
            model = ProductDialogUiModel(
                productName = uiModel.name,
                productHint = uiModel.hint,
                productPhotos = uiModel.photoUrls,
                photoIndicatorIsVisible = uiModel.isMultiPhotos,
                allowEdit = true,
                discount = context.getString(
                    ResourceIds.discount_badge,
                    uiModel.discount ?: 0
                ),
                discountIsVisible = uiModel.hasDiscount && !isProductWithZeroPrice,
                oldPriceIsVisible = uiModel.hasDiscount && !isProductWithZeroPrice,
                productParamUiModels = productParams,
                stickers = stickers,
                rating = uiModel.rating?.toFloat() ?: 0f,
                favoriteButtonIsEnabled = uiModel.isBuyInShop || isProductWithZeroPrice,
                controlGroupIsVisible = uiModel.isPmProduct && !state.isTalriLioApplied,
                counterParams = counterState,
                measureSwitchIsVisible = productMeasure == MeasureType.BOTH,
                productIsVisible = true,
                reviews = reviewsUiMapper(state.reviews),
                approxWeightIsVisible = uiModel.isBuyInShop,
                avgWeight = uiModel.avgWeight,
                description = uiModel.description.orEmpty(),
                descriptionIsVisible = !uiModel.description.isNullOrEmpty(),
                isDescriptionExpanded = state.isDescriptionExpanded,
                measureValue = getMeasureLabel(currentMeasure, state.product.isDispPer100),
                dailyLimit = uiModel.dailyLimit,
                limitWarningVisible = uiModel.dailyLimit != null,
                avgWeightText = formatAverageWeight(uiModel.avgWeight),
                isIncreaseButtonEnabled = canIncrement(
                    state = state,
                    blockCounterButtons = uiModel.isBuyInShop || isProductWithZeroPrice
                ),
                isDecreaseButtonEnabled = canDecrement(
                    state = state,
                    blockCounterButtons = uiModel.isBuyInShop || isProductWithZeroPrice
                ),
                totalPrice = state.priceTotal?.let { priceUtil.splitPrice(it) } ?: priceUtil.splitPrice(
                    0.0
                ),
                quantityWarningIsVisible = state.quantityWarningIsVisible,
                isCanAddReview = reviewsAllowed,
                reviewsCountText = reviewCountText,
                moreProductText = reviewText,
                isMoreVisible = hasReviews,
                isEmptyVisible = noReviews,
                isReviewBlockVisible = reviewsVisible,
                isAvailable = product.isAvailable,
                isProductWithZeroPrice = isProductWithZeroPrice

            ),
            product = uiModel,
            productMeasure = productMeasure,
            currentMeasure = currentMeasure
        )
        return@with uiModelWithExtraParams
    }

    /**
     * Returns false when buttons are blocked. Otherwise increments are allowed while amount is
     * below the product's raw dailyLimit, and always when there is no limit: null is not equal to
     * false, so the check passes.
     */
    private fun canIncrement(state: State, blockCounterButtons: Boolean): Boolean = with(state) {
        return if (blockCounterButtons) {
            false
        } else {
            // Example: limit 3.0 with amount 3.0 gives false, so no increment; with amount 2.5 it
            // gives true.
            product.dailyLimit?.let { limit -> amount < limit } != false
        }
    }

    /**
     * Returns false when buttons are blocked. Otherwise decrements are allowed only while amount
     * is above the minimum of the unit entry for the current measure.
     */
    private fun canDecrement(state: State, blockCounterButtons: Boolean): Boolean =
        with(state) {
            return if (blockCounterButtons) {
                false
            } else {
                // The formatted measure label is the key into product.units. When the key is
                // absent or minAvailable is null, the threshold falls back to 0.1, so an amount of
                // 0.1 or less cannot be decreased.
                val key = measureTypeUtils.getMeasureLabel(state.currentMeasure)
                amount > product.units[key]?.minAvailable ?: 0.1
            }
        }

    private fun markSelectedStickers(
        stickers: List<StickerUiModel>,
        selectedStickerName: String?
    ): List<StickerUiModel> {
        // Each sticker is rebuilt rather than copied. isShowTooltip becomes true only for the
        // selected name when the incoming flag was false, so a matching sticker that already
        // showed its tooltip ends up false. A null selected name clears every tooltip.
        return stickers.map { sticker ->
            StickerUiModel(
                name = sticker.name,
                iconUrl = sticker.iconUrl,
                isShowTooltip = selectedStickerName != null &&
                        sticker.name == selectedStickerName &&
                        !sticker.isShowTooltip
            )
        }
    }

    /**
     * A null weight yields an empty string; otherwise the weight is formatted with the ratio
     * formatter into the approximate-weight text.
     */
    private fun formatAverageWeight(weight: Double?): String {
        return weight?.let {
            return context.getString(
                ResourceIds.approx_weight_format,
                stringHelper.ratioFormatter.format(weight)
            )
        } ?: ""
    }

    // For products sold both ways, a weight limit is turned into a whole piece count when counting in pieces
    private fun convertLimit(
        limit: Double?,
        avgWeight: Double?,
        measure: MeasureType,
        currentMeasure: MeasureType,
    ): Double? {
        var dailyLimit = limit
        if (avgWeight != null && measure == MeasureType.BOTH) {
            if (currentMeasure == MeasureType.AMOUNT) {
                // Example: limit 5.0 and avgWeight 0.4 give 12.5, which is truncated to 12.0
                // pieces. A null limit stays null, and other measure combinations leave the limit
                // unchanged.
                dailyLimit = (dailyLimit?.div(avgWeight))?.toInt()?.toDouble()
            }
        }
        return dailyLimit
    }

    /**
     * Runs after the base model is built, because it reads the avgWeight and dailyLimit already
     * stored in that model.
     */
    private fun applyProductMeasure(
        model: ProductDialogUiModel,
        product: ProductUiModel,
        productMeasure: MeasureType,
        currentMeasure: MeasureType,
    ): ProductDialogUiModel {
        // Weight-style measures (BOTH, WEIGHT, UNDEFINED) use the weight prices, and AMOUNT uses
        // the per-piece prices. The unit here follows the product's measure, not the counter's
        // currentMeasure.
        val result = when (productMeasure) {
            MeasureType.BOTH,
            MeasureType.WEIGHT,
            MeasureType.UNDEFINED -> {
                val isDispPer100 = product.isDispPer100
                // isDispPer100 switches the weight unit to per-100. That unit later makes
                // calcBasePrice work on a per-100 basis.
                val quantityUnit =
                    if (isDispPer100) QuantityUnit.WEIGHT_PER_100 else QuantityUnit.WEIGHT
                withPrices(
                    model = model,
                    actualPrice = product.priceWeight,
                    oldPrice = product.oldPriceWeight,
                    productMeasure = productMeasure,
                    quantityUnit = quantityUnit
                )
            }
            MeasureType.AMOUNT -> {
                withPrices(
                    model = model,
                    actualPrice = product.priceAmount,
                    oldPrice = product.oldPriceAmount,
                    productMeasure = productMeasure,
                    quantityUnit = QuantityUnit.AMOUNT
                )
            }
        }

        // The limit is converted for display only. canIncrement compares against the product's
        // unconverted limit.
        val dailyLimit = convertLimit(
            limit = result.dailyLimit,
            avgWeight = result.avgWeight,
            measure = productMeasure,
            currentMeasure = currentMeasure
        )

        // Visibility depends on the limit before conversion, so a limit truncated to 0.0 still
        // shows its warning.
        return result.copy(
            limitWarning = buildLimitWarning(
                dailyLimit = dailyLimit,
                measure = result.measureUiType
            ),
            limitWarningVisible = result.dailyLimit != null,
            dailyLimit = dailyLimit
        )
    }

    /**
     * The actual and old prices share the same measure, unit and average weight, so both are
     * computed on the same basis. The current price is split into parts, while the old price
     * becomes a formatted approximate-price string.
     */
    private fun withPrices(
        model: ProductDialogUiModel,
        actualPrice: Double,
        oldPrice: Double,
        productMeasure: MeasureType,
        quantityUnit: QuantityUnit,
    ) = model.copy(
        price = buildPrice(
            price = actualPrice,
            avgWeight = model.avgWeight,
            productMeasure = productMeasure,
            currentMeasure = quantityUnit
        ),
        oldPrice = formatApproximatePrice(
            price = oldPrice,
            avgWeight = model.avgWeight,
            productMeasure = productMeasure,
            currentMeasure = quantityUnit
        ),
        measureUiType = quantityUnit
    )

    /**
     * Converts a raw price to the base price for the given measure, then splits it into the Price
     * display structure.
     */
    private fun buildPrice(
        price: Double,
        avgWeight: Double?,
        productMeasure: MeasureType,
        currentMeasure: QuantityUnit,
    ): Price {

        val basePrice = priceUtil.calcBasePrice(
            measureType = productMeasure,
            price = price,
            avgWeight = avgWeight,
            isDispPer100 = (currentMeasure == QuantityUnit.WEIGHT_PER_100)
        )

        return priceUtil.splitPrice(basePrice)
    }

    /**
     * Uses the same base-price calculation as buildPrice but returns text through the
     * approximate-price resource and the price formatter.
     */
    private fun formatApproximatePrice(
        price: Double,
        avgWeight: Double?,
        productMeasure: MeasureType,
        currentMeasure: QuantityUnit,
    ): String {
        val basePrice = priceUtil.calcBasePrice(
            measureType = productMeasure,
            price = price,
            avgWeight = avgWeight,
            isDispPer100 = (currentMeasure == QuantityUnit.WEIGHT_PER_100)
        )
        return context.getString(
            ResourceIds.approximate_price_format,
            stringHelper.priceFormatter.format(basePrice)
        )
    }

    /**
     * The label follows the counter's currentMeasure. Every non-AMOUNT measure shows per-100 or
     * weight text, depending on the product's isDispPer100 flag.
     */
    private fun getMeasureLabel(measureType: MeasureType, isDispPer100: Boolean): String {
        return when (measureType) {
            MeasureType.AMOUNT -> context.getString(ResourceIds.measure_amount_value)
            MeasureType.BOTH,
            MeasureType.WEIGHT,
            MeasureType.UNDEFINED -> {
                if (isDispPer100) context.getString(ResourceIds.measure_per_100_value)
                else context.getString(ResourceIds.measure_weight_value)
            }
        }
    }

    private fun buildLimitWarning(
        dailyLimit: Double?,
        measure: QuantityUnit,
    ): String {

        // A null limit yields an empty warning. Otherwise the limit value and a unit word are
        // inserted into the cart limit resource.
        return if (dailyLimit != null) {
            // Both weight units share the weight unit word and the one-decimal formatter, and
            // AMOUNT uses the piece word and the count formatter. getValue throws for any unit
            // missing from these maps.
            val measureText = mapOf(
                QuantityUnit.WEIGHT to MeasureType.WEIGHT.valueRes,
                QuantityUnit.WEIGHT_PER_100 to MeasureType.WEIGHT.valueRes,
                QuantityUnit.AMOUNT to MeasureType.AMOUNT.valueRes,
            )
            val formatter = mapOf(
                QuantityUnit.WEIGHT to stringHelper.oneDecimalFormatter,
                QuantityUnit.WEIGHT_PER_100 to stringHelper.oneDecimalFormatter,
                QuantityUnit.AMOUNT to stringHelper.countFormatter,
            )

            context.getString(
                ResourceIds.cart_limit_warning,
                formatter.getValue(measure).format(dailyLimit),
                context.getString(measureText.getValue(measure))
            )
        } else {
            ""
        }
    }

    companion object
}
