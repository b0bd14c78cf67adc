/*
 * Turns each Change from the options executor into a new State. Every branch copies the current
 * State and replaces only the fields that Change carries, leaving everything else as it was.
 */
package app.options

import store2.Reducer
import ru.caldefen.domain.feature.options.store.OptionsStore

/**
 * Has no dependencies and keeps no state of its own, so the store factory makes a new instance for
 * each store.
 */
class OptionsReducer: Reducer<OptionsStore.State, OptionsStore.Change> {
    /**
     * Because this when is an expression with no else branch, it must cover every Change type.
     * Adding a new Change needs a branch here.
     */
    override fun OptionsStore.State.reduce(result: OptionsStore.Change): OptionsStore.State {
        return when(result) {
            is OptionsStore.Change.AutoBrightnessCheckedChanged -> {
                copy(isAutoBrightnessEnabled = result.isChecked)
            }
            is OptionsStore.Change.EmailNotificationsCheckedChanged -> {
                copy(isEmailNotificationEnabled = result.isChecked)
            }
            is OptionsStore.Change.LoadingChanged -> copy(isLoading = result.isLoading)
            is OptionsStore.Change.PrepareUi -> copy(
                isAutoBrightnessEnabled = result.isAutoBrightnessEnabled,
                isShowQrEnabled = result.isShowQrEnabled,
                isVoiceCommandEnabled = result.isVoiceCommandEnable
            )
            is OptionsStore.Change.PushNotificationsCheckedChanged -> copy(
                isPushNotificationEnabled = result.isChecked
            )
            is OptionsStore.Change.ShowQrCheckedChanged -> copy(
                isShowQrEnabled = result.isChecked
            )
            is OptionsStore.Change.SmsNotificationsCheckedChanged -> copy(
                isSmsNotificationEnabled = result.isChecked
            )
            is OptionsStore.Change.UserInfoFetched -> {
                // The three notification flags and the subscriptions are overwritten together.
                // This is how a refetch after a failed save puts the toggles back. isLoading is
                // left alone.
                copy(
                    isEmailNotificationEnabled = result.isEmailNotificationEnabled,
                    isSmsNotificationEnabled = result.isSmsNotificationEnabled,
                    isPushNotificationEnabled = result.isPushNotificationEnabled,
                    userSubscriptions = result.userSubscriptions
                )
            }
            is OptionsStore.Change.UserSubscriptionsChanged -> copy(
                userSubscriptions = result.userSubscriptions
            )
            is OptionsStore.Change.VoiceCommandCheckedChanged -> copy(
                isVoiceCommandEnabled = result.isChecked
            )
            is OptionsStore.Change.VoiceOptionVisibilityChanged -> copy(
                isVoiceOptionVisible = result.isVisible
            )
            is OptionsStore.Change.LoadingSubscriptionsChanged -> {
                // The whole collection is replaced. The executor works out the new value from the
                // current state by adding or removing one id.
                copy(
                    loadingSubscriptions = result.loadingSubscriptions
                )
            }

            is OptionsStore.Change.DarkModeOptionVisibilityChanged -> copy(
                isDarkModeOptionVisible = result.isVisible
            )

            is OptionsStore.Change.DarkModeStateChanged -> copy(
                darkModeState = result.darkModeState
            )
        }
    }


}
