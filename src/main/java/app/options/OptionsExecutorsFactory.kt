/*
 * Builds the executor behind the options store. Intents and the bootstrap action come in, the
 * injected use cases are called, and the outcomes leave either as Change values passed to dispatch
 * or as Result values passed to publish. Load runs in a fixed order: it fills the UI with local
 * settings, then works out whether the voice and dark mode options are shown, then fetches the
 * user. Notification toggles dispatch the new flag first, then read state back to send all three
 * flags. Every executor built here reads the same use case instances held by the factory.
 */
package app.options

import app.cart.interactor.OptionsInteractor
import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import app.result.onResultSuspend
import app.settings.GetAuthBrightnessUseCase
import app.settings.GetVoiceCommandUseCase
import app.settings.SetAuthBrightnessUseCase
import app.settings.SetVoiceCommandUseCase
import app.theme.DarkModeState
import app.usecase2.GetUserUseCase
import app.voiceassistant6.VoiceAssistantFeatureUseCase
import gk.ScreenStateNotifier
import app.nortetra.NorteTraFeatureUseCase
import darkmode.IsFeatureEnabledUseCase
import darkmode.ObserveDarkModeUseCase
import ru.caldefen.domain.feature.options.store.OptionsStore
import ru.caldefen.domain.model.user.User
import ru.caldefen.domain.model.user.UserSubscription
import store2.StoreExecutor
import usecase.UpdateAutoRenewalSubscriptionParamsUseCase

/**
 * Holds every dependency the inner executor needs. The constructor is internal, so only this
 * module can build the factory.
 */
class OptionsExecutorsFactory internal constructor(
    private val dispatchersProvider: AppDispatchers,
    private val getUserUseCase: GetUserUseCase,
    private val checkAutoBrightnessEnabledUseCase: GetAuthBrightnessUseCase,
    private val optionsInteractor: OptionsInteractor,
    private val checkVoiceCommandEnabledUseCase: GetVoiceCommandUseCase,
    private val setAutoBrightnessUseCase: SetAuthBrightnessUseCase,
    private val updateAutoRenewalSubscriptionParamsUseCase: UpdateAutoRenewalSubscriptionParamsUseCase,
    private val getVoiceAssistantEnableUseCase: VoiceAssistantFeatureUseCase,
    private val getNorteTraEnableUseCase: NorteTraFeatureUseCase,
    private val setVoiceCommandEnableUseCase: SetVoiceCommandUseCase,
    private val norteTraController: ScreenStateNotifier,
    private val subscribeToDarkModeStateUseCase: ObserveDarkModeUseCase,
    private val getDarkModeEnableUseCase: IsFeatureEnabledUseCase,
) {
    /**
     * Returns a lambda rather than an executor; each call builds a new OptionsExecutor, so
     * separate stores never share one executor.
     */
    fun create(): () -> StoreExecutor<OptionsStore.Intent, OptionsStore.NavigationEvent, OptionsStore.State, OptionsStore.Change, OptionsStore.Result> =
        { OptionsExecutor() }

    /**
     * An inner class, so each executor reaches the factory's use cases through the enclosing
     * instance. The Change values it dispatches are the type OptionsReducer folds into State.
     */
    inner class OptionsExecutor : SuspendDelegationExecutor<OptionsStore.Intent, OptionsStore.NavigationEvent, OptionsStore.State, OptionsStore.Change, OptionsStore.Result>(
        dispatchersProvider
    ) {
        /**
         * Kept as a field so that load can pass the same suspend lambda to onResultSuspend. A true
         * or false result decides whether the dark mode option is shown.
         */
        private val checkDarkModeFeatureEnabledLambda: suspend (Boolean) -> Unit = { enabled ->
            dispatch(OptionsStore.Change.DarkModeOptionVisibilityChanged(enabled))
        }

        /**
         * Only Load, Refresh and the auto-renewal and notification toggles reach the server or the
         * user data. The other branches either save a local setting, change state only, or publish
         * a Result.
         */
        override suspend fun handleIntent(intent: OptionsStore.Intent, getState: () -> OptionsStore.State) {
            when (intent) {
                OptionsStore.Intent.Load -> load(getState())
                OptionsStore.Intent.Refresh -> fetchUser()
                is OptionsStore.Intent.OnEmailNotificationsChecked -> {
                    // The dispatch must come before updateNotifications, because the flags sent
                    // are read from getState(). For example, unchecking email while sms and push
                    // are on sends email=false, sms=true, push=true.
                    dispatch(OptionsStore.Change.EmailNotificationsCheckedChanged(intent.isChecked))
                    updateNotifications(getState())
                }
                is OptionsStore.Intent.OnSmsNotificationsChecked -> {
                    dispatch(OptionsStore.Change.SmsNotificationsCheckedChanged(intent.isChecked))
                    updateNotifications(getState())
                }
                is OptionsStore.Intent.OnPushNotificationsChecked -> {
                    dispatch(OptionsStore.Change.PushNotificationsCheckedChanged(intent.isChecked))
                    updateNotifications(getState())
                }
                is OptionsStore.Intent.OnAutoBrightnessChecked -> {
                    // The setting is saved before the change is dispatched. Nothing catches here,
                    // so if the setter throws, the checkbox state is never changed.
                    setAutoBrightnessUseCase(SetAuthBrightnessUseCase.Params(intent.isChecked))
                    dispatch(OptionsStore.Change.AutoBrightnessCheckedChanged(intent.isChecked))
                }
                is OptionsStore.Intent.OnVoiceCommandChecked -> {
                    setVoiceCommandEnableUseCase(SetVoiceCommandUseCase.Params(intent.isChecked))
                    dispatch(OptionsStore.Change.VoiceCommandCheckedChanged(intent.isChecked))
                }
                is OptionsStore.Intent.OnShowQrChecked ->
                    dispatch(OptionsStore.Change.ShowQrCheckedChanged(intent.isChecked))
                is OptionsStore.Intent.OnAutoRenewalSubscriptionChecked ->
                    updateAutoRenewal(intent.subscriptionId, intent.isChecked, getState)
                // Back leaves the screen; Close comes once the user confirmed deleting the account.
                OptionsStore.Intent.Back -> publish(OptionsStore.Result.Idle)
                OptionsStore.Intent.Close -> publish(OptionsStore.Result.Done)
            }
        }

        // The start action: dark-mode changes are followed for as long as the store lives.
        override suspend fun handleAction(action: OptionsStore.NavigationEvent, getState: () -> OptionsStore.State) {
            // Dismiss is the only action. The store factory lists it in the bootstrap IntentList.
            when (action) {
                OptionsStore.NavigationEvent.Dismiss -> subscribeToDarkModeState()
            }
        }

        /**
         * Show-QR has no use case behind it. PrepareUi therefore copies isShowQrEnabled from the
         * current state, which keeps a value restored from saved state.
         */
        private suspend fun load(state: OptionsStore.State) {
            dispatch(
                OptionsStore.Change.PrepareUi(
                    isAutoBrightnessEnabled = checkAutoBrightnessEnabledUseCase(Unit),
                    isShowQrEnabled = state.isShowQrEnabled,
                    isVoiceCommandEnable = checkVoiceCommandEnabledUseCase(Unit),
                )
            )
            checkVoiceOptionVisible()
            // A failure here publishes Error and load still goes on to fetchUser, so one failed
            // check does not block the user data.
            getDarkModeEnableUseCase(Unit).onResultSuspend(checkDarkModeFeatureEnabledLambda, ::processError)
            fetchUser()
        }

        /**
         * The loading flag is cleared whether or not the fetch succeeds, because any Exception is
         * caught. A Throwable that is not an Exception skips the second dispatch.
         */
        private suspend fun fetchUser() {
            dispatch(OptionsStore.Change.LoadingChanged(true))
            try {
                onUserFetched(getUserUseCase.execute(Unit))
            } catch (error: Exception) {
                processError(error)
            }
            dispatch(OptionsStore.Change.LoadingChanged(false))
        }

        /**
         * The fetched subscription list replaces the one in state entirely, along with the three
         * notification flags.
         */
        private suspend fun onUserFetched(user: User) {
            dispatch(
                OptionsStore.Change.UserInfoFetched(
                    userSubscriptions = user.userSubscriptions,
                    isEmailNotificationEnabled = user.isEmailNotificationEnabled,
                    isSmsNotificationEnabled = user.isSmsNotificationEnabled,
                    isPushNotificationEnabled = user.isPushNotificationEnabled,
                )
            )
        }

        // The server takes all three flags at once; on failure the stored user puts them back.
        private suspend fun updateNotifications(state: OptionsStore.State) {
            try {
                // The values come from the state passed in, which the caller read after
                // dispatching the toggled flag.
                optionsInteractor.updateNotificationParams(
                    sms = state.isSmsNotificationEnabled,
                    email = state.isEmailNotificationEnabled,
                    push = state.isPushNotificationEnabled,
                )
            } catch (error: Exception) {
                processError(error)
                fetchUser()
            }
        }

        /**
         * The subscription id is added to loadingSubscriptions before the request and removed
         * after it, on success and on error alike. State is re-read at each step, so ids added by
         * other toggles in the meantime are kept. For example, with a loading set of {a}, toggling
         * b gives {a, b} and then {a} again.
         */
        private suspend fun updateAutoRenewal(subscriptionId: String, isChecked: Boolean, getState: () -> OptionsStore.State) {
            dispatch(OptionsStore.Change.LoadingSubscriptionsChanged(getState().loadingSubscriptions + subscriptionId))
            updateAutoRenewalSubscriptionParamsUseCase(
                UpdateAutoRenewalSubscriptionParamsUseCase.Params(subscriptionId, isChecked)
            ).onResultSuspend(
                {
                    // Only the subscription whose id matches is rebuilt with isChecked. All the
                    // others are kept as the same objects.
                    val subscriptions = getState().userSubscriptions.map {
                        if (it.subscriptionId != subscriptionId) it
                        else UserSubscription(it.subscriptionId, it.subscriptionName, it.expirationDate, it.autoRenewal, isChecked)
                    }
                    dispatch(OptionsStore.Change.UserSubscriptionsChanged(subscriptions))
                    // If the id is no longer in the list, name is null, and the message is still
                    // published with a null name.
                    val name = subscriptions.firstOrNull { it.subscriptionId == subscriptionId }?.subscriptionName
                    publish(OptionsStore.Result.ShowAutoRenewalResultMessage(name, isChecked))
                },
                ::processError,
            )
            dispatch(OptionsStore.Change.LoadingSubscriptionsChanged(getState().loadingSubscriptions - subscriptionId))
        }

        /**
         * Sends the request's Result to exactly one of the two callbacks. T : Any keeps the
         * success value non-null.
         */
        private suspend fun <T : Any> execute(
            request: suspend () -> Result<T>,
            onSuccess: suspend (T) -> Unit,
            onError: suspend (Throwable) -> Unit,
        ) = request().onResultSuspend(onSuccess, onError)

        // The voice option is shown only when the voice trigger is enabled as well
        private suspend fun checkVoiceOptionVisible() {
            execute(
                request = { getVoiceAssistantEnableUseCase(Unit) },
                onSuccess = { isVisible ->
                    if (isVisible) {
                        // VoiceOptionVisibilityChanged is dispatched once per check. For example,
                        // an enabled assistant with the NorteTra flag false still yields false.
                        checkNorteTraOptionVisible()
                    } else {
                        dispatch(OptionsStore.Change.VoiceOptionVisibilityChanged(isVisible))
                    }
                },
                onError = ::processError,
            )
        }

        /**
         * If this request fails, an Error is published and isVoiceOptionVisible keeps its previous
         * value.
         */
        private suspend fun checkNorteTraOptionVisible() {
            execute(
                request = { getNorteTraEnableUseCase(Unit) },
                onSuccess = { isVisible ->
                    dispatch(OptionsStore.Change.VoiceOptionVisibilityChanged(isVisible))
                },
                onError = ::processError,
            )
        }

        private suspend fun subscribeToDarkModeState() {
            // collect suspends until the flow completes, so this call does not return while the
            // flow keeps emitting. Each DarkModeState it emits becomes its own Change.
            subscribeToDarkModeStateUseCase(Unit).collect(::onDarkModeStateChanged)
        }

        private suspend fun onDarkModeStateChanged(state: DarkModeState) {
            dispatch(OptionsStore.Change.DarkModeStateChanged(state))
        }

        /**
         * Every failure path in the executor ends here. Errors are published as a Result and never
         * change State.
         */
        private suspend fun processError(error: Throwable) {
            publish(OptionsStore.Result.Error(error))
        }
    }
}
