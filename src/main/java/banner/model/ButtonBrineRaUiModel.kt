package banner.model

import app.banner6.NavigationTarget
import app.list.diff.Identifiable

/**
 * Banner item keyed by itemId; reference and both colors may be null.
 */
data class ButtonBrineRaUiModel(
    override val itemId: String,
    val text: String,
    val navLink: NavigationTarget,
    val reference: String?,
    val colorButton: String?,
    val colorText: String?
): Identifiable
