package textpopup

import ru.caldefen.domain.feature.ads.text.store.TextPopupDialogArgs

/**
 * Builder of [Popup].
 */
interface TextPopupPresenter {
    /**
     * Builds a [Popup].
     */
    fun build(): Popup

    /**
     * Sets the dialog [args].
     */
    fun setArgs(args: TextPopupDialogArgs): TextPopupPresenter
}
