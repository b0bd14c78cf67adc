package app.specificproduct

import app.di2.ResourceIds
import app.model.HintUiModel
import app.model.StickerUiModel
import app.order.ui.ProductParamUiModel
import app.order.ui.VideoUiModel
import app.review.model.ReviewItemUiModel
import recommendations.RecommendationsUiModel
import ui.galberen.GalbeRenUiModel

/**
 * Immutable screen state for the product card: every field has a default, so Model() is a valid
 * empty state, and a change is made by copy() with only the fields that differ. Lists default to
 * empty and show nothing; the nullable ones (reviews, galbeRenList, similarProducts,
 * relatedProducts, rating) use null as a separate state from an empty or zero value.
 */
internal data class Model(
    val productName: String = "",
    val productPhotos: List<String> = emptyList(),
    val photoIndicatorIsVisible: Boolean = false,
    val isFavorite: Boolean = false,
    val favoriteButtonIsEnabled: Boolean = true,
    val discount: Int = 0,
    val oldPrice: Double = 0.0,
    val price: Double = 0.0,
    val isProductWithZeroPrice: Boolean = false,
    val avgWeight: Double? = null,
    val isDispPer100: Boolean = false,
    val discountIsVisible: Boolean = false,
    val oldPriceIsVisible: Boolean = false,
    val measureSwitchIsVisible: Boolean = false,
    val measureUiType: MeasureUiType = MeasureUiType.WEIGHT,
    val approxWeightIsVisible: Boolean = false,
    val quantityWarningIsVisible: Boolean = false,
    val controlGroupIsVisible: Boolean = false,
    val productHint: HintUiModel? = null,
    val productIsVisible: Boolean = false,
    val description: String = "",
    val descriptionIsVisible: Boolean = false,
    val isDescriptionExpanded: Boolean = false,
    val productParamUiModels: List<ProductParamUiModel> = emptyList(),
    val stickers: List<StickerUiModel> = emptyList(),
    val similarProducts: RecommendationsUiModel? = null,
    val relatedProducts: RecommendationsUiModel? = null,
    val rating: Double? = null,
    val userRating: Double = 0.0,
    val reviewsCount: Int = 0,
    val comment: String = "",
    val answer: String = "",
    val reviews: List<ReviewItemUiModel>? = null,
    val isRatingEnabled: Boolean = false,
    val allowEdit: Boolean = true,
    val isPmProductBannerVisible: Boolean = false,
    val isIncreaseButtonEnabled: Boolean = true,
    val isDecreaseButtonEnabled: Boolean = true,
    val isBuyInShop: Boolean = false,
    val isCounterDisabled: Boolean = false,
    val isBuyAvailable: Boolean = false,
    val isCanAddReview: Boolean = false,
    val isReviewBlockVisible: Boolean = false,
    val isReviewBlockClicked: Boolean = false,
    val video: VideoUiModel = VideoUiModel(),
    val buttonEditRes: Int = ResourceIds.reviews_add_new,
    val isNeedScrollToStart: Boolean = false,
    val galbeRenList: List<GalbeRenUiModel>? = null,
    val isBraroTixFeatureEnabled: Boolean = false,
    val isComboVisible: Boolean = false,
    val resetMeasureValue: Boolean = false
) {
    // How quantity is shown and stepped for this product; WEIGHT is the default in Model, so a
    // product that is counted by pieces has to set AMOUNT explicitly.
    enum class MeasureUiType {
        AMOUNT,
        WEIGHT_PER_100,
        WEIGHT
    }
}
