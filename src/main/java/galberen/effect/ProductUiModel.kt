/*
 * Holds, as one immutable data class, everything a product screen displays: name and photos,
 * prices and discount, weight and the quantity counter, description, parameters, stickers, and
 * ratings and reviews. Many of these parts have their own visible or enabled flag. As a data
 * class, an instance is never changed in place; copy makes a changed state, and equality compares
 * every field.
 */
package galberen.effect

import app.model.HintUiModel
import app.model.StickerUiModel
import app.order.ui.Price
import app.order.ui.ProductParamUiModel
import app.review.model.ReviewItemUiModel
import ru.caldefen.presentation.model.voiceassistant.product.CounterParamsUiModel
import unit.QuantityUnit

/**
 * Four fields have no default and must be given at construction: rating, counterParams,
 * isAvailable and isProductWithZeroPrice. Every other field defaults to an empty string or list,
 * null, or false. The exceptions are favoriteButtonIsEnabled, allowEdit and both counter buttons,
 * which default to true, and measureUiType, which defaults to QuantityUnit.WEIGHT. Discount and
 * oldPrice are plain strings, while price and totalPrice are Price objects that stay null until
 * set.
 */
data class Model(
    val productName: String = "",
    val productPhotos: List<String> = emptyList(),
    val photoIndicatorIsVisible: Boolean = false,
    val favoriteButtonIsEnabled: Boolean = true,
    val discount: String = "",
    val oldPrice: String = "",
    val price: Price? = null,
    val totalPrice: Price? = null,
    val avgWeight: Double? = null,
    val avgWeightText: String = "",
    val limitWarning: String = "",
    val limitWarningVisible: Boolean = false,
    val discountIsVisible: Boolean = false,
    val oldPriceIsVisible: Boolean = false,
    val measureSwitchIsVisible: Boolean = false,
    val measureUiType: QuantityUnit = QuantityUnit.WEIGHT,
    val approxWeightIsVisible: Boolean = false,
    val controlGroupIsVisible: Boolean = false,
    val productHint: HintUiModel? = null,
    val productIsVisible: Boolean = false,
    val description: String = "",
    val descriptionIsVisible: Boolean = false,
    val isDescriptionExpanded: Boolean = false,
    val productParamUiModels: List<ProductParamUiModel> = emptyList(),
    val stickers: List<StickerUiModel> = emptyList(),
    val rating: Float,
    val reviews: List<ReviewItemUiModel>? = null,
    val isRatingsVisible: Boolean = false,
    val isRatingEnabled: Boolean = false,
    val dailyLimit: Double? = null,
    val allowEdit: Boolean = true,
    val isBuyInShop: Boolean = false,
    val isPmProductBannerVisible: Boolean = false,
    val isIncreaseButtonEnabled: Boolean = true,
    val isDecreaseButtonEnabled: Boolean = true,
    val quantityWarningIsVisible: Boolean = false,
    val isCounterDisabled: Boolean = false,
    val counterParams: CounterParamsUiModel,
    val measureValue: String = "",
    val isCanAddReview: Boolean = false,
    val isReviewBlockVisible: Boolean = false,
    val moreProductText: String = "",
    val reviewsCountText: String = "",
    val isMoreVisible: Boolean = false,
    val isEmptyVisible: Boolean = false,
    val isAvailable: Boolean,
    val isProductWithZeroPrice: Boolean,
)
