/*
 * Immutable description of a single popup: its texts, image, type, ordering value, navigation
 * target and update version.
 */
package app.order.ui

import app.banner6.NavigationTarget
import app.update.UpdateVersion

/**
 * Only buttonText, delay, promocode and reference may be null, and no field has a default.
 */
data class PopupUiModel(
    val id: String,
    val title: String,
    val sort: Int,
    val subtitle: String,
    val subtitleText: String,
    val buttonText: String?,
    val image: String,
    val popupType: ItemType,
    val groupCode: String,
    val delay: Int?,
    val text: String,
    val promocode: String?,
    val navigationLink: NavigationTarget,
    val reference: String?,
    val typeDeeplink: String,
    val version: UpdateVersion,
)
