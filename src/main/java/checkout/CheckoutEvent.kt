package checkout

/**
 * Lists checkout screen inputs. The additional-param event carries only a code, while the
 * packer-param event also carries a checked flag.
 */
sealed class CheckoutEvent {
    object ScreenOpened : CheckoutEvent()
    object SaveClicked : CheckoutEvent()
    data class OnCommentChange(val comment: String) : CheckoutEvent()
    data class OnAdditionalParamChecked(val code: String) : CheckoutEvent()
    data class OnForStockPackerParamChecked(val code: String, val checked: Boolean) : CheckoutEvent()
}
