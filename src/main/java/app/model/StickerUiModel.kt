/*
 * Holds a sticker's name, icon URL and tooltip flag, all defaulted.
 */
package app.model

data class StickerUiModel(
    val name: String = "",
    val iconUrl: String = "",
    val isShowTooltip: Boolean = false,
)
