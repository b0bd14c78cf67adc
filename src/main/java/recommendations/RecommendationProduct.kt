package recommendations

import androidx.compose.runtime.Immutable
import app.order.ui.Price
import app.product.state.MeasureType

/**
 * Marked immutable for Compose; favoriteEnabledState defaults to true, so callers that omit it get
 * an enabled favorite control.
 */
@Immutable
data class RecommendationProduct(
    val id: String,
    val name: String,
    val price: Price,
    val oldPrice: Price?,
    val measure: String,
    val photoUrl: String,
    val isFavorite: Boolean,
    val favoriteEnabledState: Boolean = true,
    val recommendationBlockId: String,
    val recommendationBlockTitle: String,
    val isAvailable: Boolean,
    val isPmProduct: Boolean,
    val currentMeasure: String,
    val measureTypeTitle: String,
    val measureType: MeasureType,
    val isDispPer100: Boolean
)
