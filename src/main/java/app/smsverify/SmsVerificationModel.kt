package app.smsverify

/**
 * Модель данных экрана подтверждения СМС (состояние экрана)
 */
data class Model(
        val phoneNumber: String = "",
        val smsCode: String = "",
        val errorIsVisible: Boolean = false,
        val errorText: String = "",
        val smsRepeatHintIsVisible: Boolean = false,
        val smsRepeatHintText: String = "",
        val resendBtnIsVisible: Boolean = false,
        val continueBtnIsEnabled: Boolean = false,
        val isLoading: Boolean = false,
)
