/*
 * Holds the state of one product as shown on screen, in one immutable value. It keeps numeric
 * prices beside their preformatted strings, along with measure units, nutrition values, photos,
 * stickers, the buy loading state and the basket quantity. It implements ScreenComponent and
 * ProductListItem, so one instance can serve wherever either type is expected.
 */
package app.order.ui

import app.model.HintUiModel
import app.review.ui.ScreenComponent
import app.model.StickerUiModel
import app.product.state.MeasureType
import ru.caldefen.presentation.model.MeasureParamsUiModel
import ru.caldefen.presentation.view.LoadingState

/**
 * As a data class, equality and copy cover every field, so changing any value, such as buyState or
 * isFavorite, needs a new copy. Nothing here keeps the raw and formatted prices, or discount and
 * hasDiscount, consistent; callers must set them together. When omitted, favoriteEnabledState is
 * true, isRatingEnabled is false, basketCurrentMeasureType is UNDEFINED and basketQuantity is
 * null.
 */
data class ProductUiModel(
    val id: String,
    val name: String,
    val article: String,
    val priceAmount: Double, // цены
    val priceWeight: Double,
    val oldPriceAmount: Double,
    val oldPriceWeight: Double,
    val price: String, // отформатированные цены
    val isProductWithZeroPrice: Boolean,
    val oldPrice: String,
    val discount: Int?,
    val hasDiscount: Boolean,
    val isDispPer100: Boolean,
    val dailyLimit: Double?,
    val units: Map<String, MeasureParamsUiModel>,
    val measureType: MeasureType,
    val avgWeight: Double?,
    val isFavorite: Boolean,
    val favoriteEnabledState: Boolean = true,
    val isAvailable: Boolean,
    val isBuyInShop: Boolean,
    val photoUrl: String,
    val photoUrls: List<String>,
    val isMultiPhotos: Boolean,
    val fats: Double?, // Жиры
    val carbs: Double?, // Углеводы
    val protein: Double?, // Белки
    val energy: Double?, // Калорийность
    val params: Map<String, String>,
    val description: String?,
    val chemical: String?,
    val buyState: LoadingState?,
    val hint: HintUiModel?,
    val stickers: List<StickerUiModel>?,
    val hidePrice: Boolean,
    val rating: Double?,
    val reviewsCount: Int,
    val isRatingEnabled: Boolean = false,
    val basketCurrentMeasureType: MeasureType = MeasureType.UNDEFINED,
    val basketQuantity: Double? = null,
    val isPmProduct: Boolean,
    val video: VideoUiModel,
    val isBraroTixFeatureEnabled: Boolean,
) : ScreenComponent, ProductListItem
