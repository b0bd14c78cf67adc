package app.options2

import app.error2.ErrorInfo

// Одноразовые события экрана настроек
sealed class OptionsEffect {
    object ShowLoading : OptionsEffect()
    object NavigateBack : OptionsEffect()
    /**
     * Nullable because the result of ErrorHandler.handle is passed through unchanged, so the
     * screen must handle null.
     */
    data class ShowError(val error: ErrorInfo?) : OptionsEffect()
    
    /**
     * Событие для показа сообщения о результате операции с автопродлением.
     */
    data class ShowAutoRenewalResultMessage(
        val subscriptionName: String?, 
        val isChecked: Boolean
    ) : OptionsEffect()
}
