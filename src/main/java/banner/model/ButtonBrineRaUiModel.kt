package banner.model

import model.ItemUiModel
import navigation.NavigationTarget

/**
 * Banner item keyed by itemId; reference and both colors may be null.
 */
data class ButtonBrineRaUiModel(
    override val itemId: String,
    val text: String,
    val nalink: NavigationTarget,
    val reference: String?,
    val colorButton: String?,
    val colorText: String?
): ItemUiModel
