package banner.model

import app.banner6.NavigationTarget

/**
 * Banner button data with a label, a navigation target, an optional reference and colours. The
 * itemId satisfies the implemented interface.
 */
data class ButtonBrineRaUiModel(
    override val itemId: String,
    val text: String,
    val navLink: NavigationTarget,
    val reference: String?,
    val colorButton: String?,
    val colorText: String?
): app.navigation.api.NavigationTarget
