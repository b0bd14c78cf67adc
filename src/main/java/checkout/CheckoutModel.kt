package checkout

import ru.caldefen.presentation.model.cart.ReferenceUiModel

/**
 * Holds checkout screen state, which starts empty, not loading and with save disabled. It keeps
 * one packer code as a String but a Set of additional codes, so the same additional code cannot
 * appear twice.
 */
data class CheckoutModel(
    val packerParams: List<ReferenceUiModel> = emptyList(),
    val additionalParams: List<ReferenceUiModel> = emptyList(),
    val selectedPackerParam: String = "",
    val additionalDeliveryParams: List<ReferenceUiModel> = emptyList(),
    val selectedAdditionalParams: Set<String> = emptySet(),

    val comment: String = "",
    val isCommentVisible: Boolean = false,
    val isSaveEnabled: Boolean = false,
    val isLoading: Boolean = false
)
