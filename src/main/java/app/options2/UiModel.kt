/*
 * This is an immutable snapshot of the options screen for the view. Its defaults describe a screen
 * still loading, with every toggle off and no subscriptions.
 */
package app.options2

import ru.caldefen.presentation.model.user.UserSubscriptionUiModel
import app.theme.DarkModeState

/**
 * Because isLoading defaults to true, a model built without arguments shows the loading state.
 */
data class UiModel(
    val isEmailNotificationEnabled: Boolean = false,
    val isSmsNotificationEnabled: Boolean = false,
    val isPushNotificationEnabled: Boolean = false,
    val isAutoBrightnessEnabled: Boolean = false,
    val isShowQrEnabled: Boolean = false,
    val userSubscriptions: List<UserSubscriptionUiModel> = emptyList(),
    val isVoiceCommandEnable: Boolean = false,
    val isVoiceOptionVisible: Boolean = false,
    val isDarkModeOptionVisible: Boolean = false,
    val darkModeState: DarkModeState = DarkModeState.DARK_MODE_OFF,
    val isLoading: Boolean = true
)
