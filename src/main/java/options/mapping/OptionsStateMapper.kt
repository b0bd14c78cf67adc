/*
 * Turns the options store state into the screen's UI model. Flags are copied one to one, and each
 * user subscription becomes a UI item. Items whose ids appear in the state's loading subscriptions
 * come out locked against change. The mapper keeps no state, so one instance can serve every state
 * update.
 */
package options.mapping

import app.options2.UiModel
import fe.Mapper
import ru.caldefen.domain.feature.options.store.OptionsStore
import ru.caldefen.domain.model.user.UserSubscription
import ru.caldefen.presentation.model.user.UserSubscriptionUiModel

class OptionsStateMapper : Mapper<OptionsStore.State, UiModel> {
    /**
     * The output keeps the order of state.userSubscriptions; the loading list only marks items and
     * never filters or reorders them.
     */
    override operator fun invoke(state: OptionsStore.State): UiModel =
        UiModel(
            isEmailNotificationEnabled = state.isEmailNotificationEnabled,
            isSmsNotificationEnabled = state.isSmsNotificationEnabled,
            isPushNotificationEnabled = state.isPushNotificationEnabled,
            isAutoBrightnessEnabled = state.isAutoBrightnessEnabled,
            isShowQrEnabled = state.isShowQrEnabled,
            userSubscriptions = state.userSubscriptions.mapSubscriptions(state.loadingSubscriptions),
            isVoiceCommandEnable = state.isVoiceCommandEnabled,
            isVoiceOptionVisible = state.isVoiceOptionVisible,
            isDarkModeOptionVisible = state.isDarkModeOptionVisible,
            darkModeState = state.darkModeState,
            isLoading = state.isLoading,
        )

    // Subscriptions whose id is in loadingSubscriptions are shown as loading
    private fun List<UserSubscription>.mapSubscriptions(
        loadingSubscriptions: List<String>,
    ): List<UserSubscriptionUiModel> =
        map { it ->
            var sub = UserSubscriptionUiModel(
                itemId = it.subscriptionId,
                subscriptionName = it.subscriptionName,
                expirationDate = it.expirationDate,
                isSettingSelected = it.autoRenewalEnabled,
                autoRenewalEnabled = it.autoRenewal,
            )
            // The match is by exact subscription id; an empty loading list leaves every item as
            // built above, and duplicate ids in that list change nothing.
            if (loadingSubscriptions.contains(it.subscriptionId)) {
                // A subscription being updated cannot be switched again until its update ends.
                sub = sub.copy(isEnabledForChange = false)
            }
            sub
        }
}
