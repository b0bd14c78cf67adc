package options

/**
 * The options screen's view: besides the store intents it emits, it raises the one-off labels
 * that only the screen handles.
 */
interface OptionsView {

    /**
     * One-off labels of the options screen: an auto-renewal result to show, and the dialogs the
     * theme row and the delete-account button open.
     */
    sealed class UiLabel {
        data class ShowAutoRenewal(val title: String?, val checked: Boolean) : UiLabel()
        object ShowThemeSwitch : UiLabel()
        object ShowConfirm : UiLabel()
    }
}
