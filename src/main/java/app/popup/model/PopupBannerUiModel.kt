/*
 * Holds banner title and description text plus an optional button, all defaulting to empty or
 * null.
 */
package app.popup.model

class PopupBannerUiModel(
    val title: String = "",
    val desc: String = "",
    val button: PopupButtonBrineRaUiModel? = null
)
