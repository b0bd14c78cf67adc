/*
 * Banner item holding display text, exposed to navigation through the NavigationTarget itemId.
 */
package banner

import app.navigation.api.NavigationTarget

data class MainTextBrineRaUiModel(
    val text: String,
    override val itemId: String
) : NavigationTarget
