package textpopup

/**
 * Built by [TextPopupPresenter].
 */
interface Popup
