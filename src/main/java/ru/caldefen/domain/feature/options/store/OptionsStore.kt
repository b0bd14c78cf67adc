/*
 * Defines the contract of the options screen's store as nested types: UI input arrives as Intent
 * values, the screen is described by a State, one-shot outcomes come out as Result values, and
 * Change values each carry new values for one or more State fields. Store is parameterised with
 * Intent, State and Result only, so Change and NavigationEvent are not part of that signature.
 */
package ru.caldefen.domain.feature.options.store

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import store2.Store
import ru.caldefen.domain.model.user.UserSubscription
import app.theme.DarkModeState

interface OptionsStore : Store<OptionsStore.Intent, OptionsStore.State, OptionsStore.Result> {

    sealed class Intent {
        object Load : Intent()
        object Refresh : Intent()
        data class OnEmailNotificationsChecked(val isChecked: Boolean) : Intent()
        data class OnSmsNotificationsChecked(val isChecked: Boolean) : Intent()
        data class OnPushNotificationsChecked(val isChecked: Boolean) : Intent()
        data class OnAutoBrightnessChecked(val isChecked: Boolean) : Intent()
        data class OnVoiceCommandChecked(val isChecked: Boolean) : Intent()
        data class OnShowQrChecked(val isChecked: Boolean) : Intent()
        /**
         * The subscription id is carried with the flag so the toggle is applied to one
         * subscription rather than to all of them.
         */
        data class OnAutoRenewalSubscriptionChecked(val subscriptionId: String, val isChecked: Boolean) : Intent()
        object Back : Intent()
        object Close : Intent()
    }

    @Parcelize
    data class State(
        val isEmailNotificationEnabled: Boolean = false,
        val isSmsNotificationEnabled: Boolean = false,
        val isPushNotificationEnabled: Boolean = false,
        val isAutoBrightnessEnabled: Boolean = false,
        val isShowQrEnabled: Boolean = false,
        val userSubscriptions: List<UserSubscription> = emptyList(),
        val loadingSubscriptions: List<String> = emptyList(),
        val isVoiceCommandEnabled: Boolean = false,
        val isVoiceOptionVisible: Boolean = false,
        val isDarkModeOptionVisible: Boolean = false,
        val darkModeState: DarkModeState = DarkModeState.DARK_MODE_SYSTEM,
        val isLoading: Boolean = true
    ) : Parcelable

    sealed class Result {
        object Idle : Result()
        object Loading : Result()
        object Done : Result()
        data class Error(val error: Throwable) : Result()
        /**
         * subscriptionName is nullable, so whoever shows this message must handle a missing name.
         */
        data class ShowAutoRenewalResultMessage(val subscriptionName: String?, val isChecked: Boolean) : Result()
        object Dismissed : Result()
    }

    /**
     * UserInfoFetched updates the subscription list and all three notification flags together in a
     * single Change.
     */
    sealed class Change {
        data class UserInfoFetched(val userSubscriptions: List<UserSubscription>, val isEmailNotificationEnabled: Boolean, val isSmsNotificationEnabled: Boolean, val isPushNotificationEnabled: Boolean) : Change()
        data class PrepareUi(val isAutoBrightnessEnabled: Boolean, val isShowQrEnabled: Boolean, val isVoiceCommandEnable: Boolean) : Change()
        data class EmailNotificationsCheckedChanged(val isChecked: Boolean) : Change()
        data class SmsNotificationsCheckedChanged(val isChecked: Boolean) : Change()
        data class PushNotificationsCheckedChanged(val isChecked: Boolean) : Change()
        data class AutoBrightnessCheckedChanged(val isChecked: Boolean) : Change()
        data class ShowQrCheckedChanged(val isChecked: Boolean) : Change()
        data class VoiceCommandCheckedChanged(val isChecked: Boolean) : Change()
        /**
         * Carries the whole list of strings rather than one added or removed entry.
         */
        data class LoadingSubscriptionsChanged(val loadingSubscriptions: List<String>) : Change()
        data class UserSubscriptionsChanged(val userSubscriptions: List<UserSubscription>) : Change()
        data class LoadingChanged(val isLoading: Boolean) : Change()
        data class VoiceOptionVisibilityChanged(val isVisible: Boolean) : Change()
        data class DarkModeOptionVisibilityChanged(val isVisible: Boolean) : Change()
        data class DarkModeStateChanged(val darkModeState: DarkModeState) : Change()
    }

    /**
     * Dismiss is the only navigation event declared.
     */
    sealed class NavigationEvent {
        object Dismiss : NavigationEvent()
    }
}
