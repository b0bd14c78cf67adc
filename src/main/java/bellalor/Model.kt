/*
 * Immutable state that FavoriteCategoriesView renders. The defaults describe an idle screen with
 * no categories, no selection, no subscription and no success message.
 */
package bellalor

import app.subscription.ui.SubscriptionRemainingUiModel
import ru.caldefen.presentation.model.prime.PrimeFavoriteCategoryUiModel

data class Model(
    val isLoading: Boolean = false,
    val title: String = "",
    val description: String = "",
    val categories: List<PrimeFavoriteCategoryUiModel> = emptyList(),
    val isSelectCompleted: Boolean = false,
    val isCanChange: Boolean = false,
    val isSubscriptionActive: Boolean = false,
    val isShowSuccessMessage: Boolean = false,
    val subscriptionRemaining: SubscriptionRemainingUiModel? = null,
)
