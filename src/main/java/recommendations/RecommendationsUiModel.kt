package recommendations

import androidx.compose.runtime.Immutable

/**
 * Marked immutable for Compose, so the product list should not be changed after creation.
 */
@Immutable
data class RecommendationsUiModel(val products: List<RecommendationProduct>, val title: String)
