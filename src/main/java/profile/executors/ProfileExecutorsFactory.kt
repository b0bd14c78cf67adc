/*
 * Builds the profile screen's store executor, which turns intents and actions into published
 * labels and dispatched messages. The factory hands out a lambda, and each call of it makes a new
 * inner executor that reads the factory's use cases and notifiers. Actions drive the data path:
 * Initialize registers for profile payloads, Resume collects the auth-state flow and folds user
 * counters and three feature flags into one message, Exit pulls the user, and ProcessPayload may
 * open the email dialog. A failing flag check is logged and counts as disabled, and dispose
 * unregisters the payload listener before base teardown.
 */
package profile.executors

import app.auth.IsFirstLaunchUseCase
import app.auth.LogoutUseCase
import app.card.usecase.CheckFeatureUseCase
import app.dispatchers2.AppDispatchers
import app.feature.AuthState
import app.mvi.exec.SuspendDelegationExecutor
import app.ralbera.GetOtherFeatureFlagUseCase
import app.state.LifecycleNotifier
import app.sync.AuthCallback
import app.usecase2.GetUserResultUseCase
import app.usecase2.SubscribeToUserStateUseCase
import coupons.IsFeatureEnabledUseCase
import app.result.Result
import app.result.safeResult
import gk.ActivityNotifier
import gk.ProfilePayloadNotifier
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import store2.StoreExecutor
import ru.caldefen.domain.feature.profile.store.ProfileStore
import ru.caldefen.domain.model.payload.ProfileScreenPayload
import ru.caldefen.presentation.screen.main.MainActionNotifier

class ProfileExecutorsFactory(
    private val isLoggedInUseCase: IsFirstLaunchUseCase,
    private val getUserResultUseCase: GetUserResultUseCase,
    private val subscribeToUserStateUseCase: SubscribeToUserStateUseCase,
    private val getMyDiscountsEnableUseCase: IsFeatureEnabledUseCase,
    private val getSavedCardsEnabledUseCase: CheckFeatureUseCase,
    private val isBraroTixFeatureEnabledUseCase: GetOtherFeatureFlagUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val mainTabsController: MainActionNotifier,
    private val profilePayloadController: ProfilePayloadNotifier,
    private val syvoTraController: LifecycleNotifier,
    private val logger: AuthCallback,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a provider rather than an executor, so every invocation of the lambda yields a
     * separate ProfileExecutor built with the same dispatchers.
     */
    fun createExecutor(): () -> StoreExecutor<
            ProfileStore.Intent2,
            ProfileStore.Action,
            ProfileStore.State,
            ProfileStore.Msg,
            ProfileStore.Label
            > = {
        ProfileExecutor(dispatchers = dispatchersProvider)
    }

    /**
     * Declared inner so its methods reach the factory's private use cases directly; the listener
     * interfaces let the notifiers call back into it.
     */
    inner class ProfileExecutor(dispatchers: AppDispatchers) :
        SuspendDelegationExecutor<
                ProfileStore.Intent2,
                ProfileStore.Action,
                ProfileStore.State,
                ProfileStore.Msg,
                ProfileStore.Label>(dispatchers), ProfilePayloadNotifier.Listener,
        ActivityNotifier.Listener {

        override suspend fun handleIntent(
            intent: ProfileStore.Intent2,
            getState: () -> ProfileStore.State
        ) {
            // Reload runs logout, and each other listed intent publishes exactly one label with no
            // state change; intents not listed fall to else and are ignored.
            when (intent) {
                is ProfileStore.Intent2.Reload -> logout()
                is ProfileStore.Intent2.OpenSettings -> publish(ProfileStore.Label.ShowSettings)
                is ProfileStore.Intent2.OpenPurchases -> publish(ProfileStore.Label.ShowPurchases)
                is ProfileStore.Intent2.OpenProfile -> publish(ProfileStore.Label.ShowProfile)
                is ProfileStore.Intent2.OpenBalance -> publish(ProfileStore.Label.ShowCards)
                is ProfileStore.Intent2.OpenCards -> publish(ProfileStore.Label.ShowBalance)
                is ProfileStore.Intent2.ClickDiscount -> publish(ProfileStore.Label.ShowDiscount)
                is ProfileStore.Intent2.ToggleOptions -> publish(ProfileStore.Label.ShowOptions)
                is ProfileStore.Intent2.ClickPurchases -> publish(ProfileStore.Label.ShowNotifications)
                is ProfileStore.Intent2.ClickOrders -> publish(ProfileStore.Label.ShowOrders)
                is ProfileStore.Intent2.Logout -> publish(ProfileStore.Label.ShowBack)
                is ProfileStore.Intent2.ClickNotifications -> publish(ProfileStore.Label.ShowLogout)
                is ProfileStore.Intent2.ClickBack -> publish(ProfileStore.Label.ShowHelp)
                else -> Unit
            }
        }

        override suspend fun handleAction(
            action: ProfileStore.Action,
            getState: () -> ProfileStore.State
        ) {
            // Initialize is matched by equality as a single object, while the other actions are
            // matched by type.
            when (action) {
                // The listener added here is removed in dispose, so the payload notifier holds
                // this executor only while the store is alive.
                ProfileStore.Action.Initialize -> profilePayloadController.addListener(this)
                is ProfileStore.Action.Resume -> observeUserState()
                is ProfileStore.Action.Exit -> pullUser()
                is ProfileStore.Action.ProcessPayload -> handleProfilePayload(action.payload)
                is ProfileStore.Action.Retry -> refreshUserIfLoggedIn()
            }
        }

        override fun dispose() {
            // Unregistering comes before super.dispose, so the notifier drops this executor before
            // base teardown runs.
            profilePayloadController.removeListener(this)
            super.dispose()
        }

        override fun onNotify() {
            // The callback is not suspending, so the suspend refresh is started as a coroutine on
            // the executor's scope.
            scope.launch { refreshUserIfLoggedIn() }
        }

        override fun onProfileUpdated(payload: ProfileScreenPayload) {
            // runBlocking blocks the notifying thread until the payload has been handled.
            runBlocking { dispatchProfilePayload(payload) }
        }

        private suspend fun refreshUserIfLoggedIn() {
            // ShowDiscount is published only when the lifecycle notifier reports destroyed;
            // otherwise nothing happens.
            val isDestroyed = syvoTraController.isDestroyed()
            if (isDestroyed) {
                publish(ProfileStore.Label.ShowDiscount)
            }
        }

        private suspend fun processUserState(state: AuthState) {
            if (state is AuthState.Authorized) {
                val userState = state.user
                val balance = userState.bonuses
                val orderCount = userState.notificationsNew
                val cardCount = userState.discountsNew

                // The three checks run one after another, and each failure yields false, so the
                // Authorized message is dispatched even when a flag lookup fails.
                val isDiscountFeatureEnabled = checkMyDiscountFeatureEnabled()
                val isCardsFeatureEnabled = checkSavedCardsFeatureEnabled()
                val braroTixEnabled = checkPurchasesListFeatureEnabled()

                // Values go in by position; with bonuses 120, notificationsNew 3, discountsNew 1
                // and a failing discount check, the message carries 120, 3, 1, false, then the
                // other two flags.
                dispatch(
                    ProfileStore.Msg.UserStateAuthorizedFetched(
                        balance,
                        orderCount,
                        cardCount,
                        isDiscountFeatureEnabled,
                        isCardsFeatureEnabled,
                        braroTixEnabled,
                    )
                )
            } else if (state == AuthState.Unauthorized) {
                // An AuthState that is neither Authorized nor Unauthorized dispatches no message.
                dispatch(ProfileStore.Msg.UserStateUnauthorized)
            }
            // Runs after either branch and also when neither matched, so the main tabs refresh on
            // every emitted state.
            mainTabsController.refresh()
        }

        /**
         * Unlike the other flag checks, this use case is wrapped in Result.safeResult, so an exception
         * it throws becomes a Failure and yields false.
         */
        private suspend fun checkPurchasesListFeatureEnabled(): Boolean {
            return when (val result = Result.safeResult { isBraroTixFeatureEnabledUseCase(Unit) }) {
                is Result.Success -> result.result
                is Result.Failure -> {
                    logger.onCancel(result.error)
                    false
                }
            }
        }

        /**
         * The use case already returns a Result; without safeResult, an exception it throws is not
         * converted and leaves processUserState.
         */
        private suspend fun checkMyDiscountFeatureEnabled(): Boolean =
            when (val result = getMyDiscountsEnableUseCase(Unit)) {
                is Result.Success -> result.result
                is Result.Failure -> {
                    logger.onCancel(result.error)
                    false
                }
            }

        private suspend fun pullUser() {
            // When the use case returns false, this returns early and publishes nothing.
            if (!isLoggedInUseCase.execute(Unit)) return
            // A successful result is not stored or dispatched; only a Failure reaches the UI, as
            // ProcessError.
            when (val result = getUserResultUseCase(Unit)) {
                is Result.Success -> Unit
                is Result.Failure -> publish(ProfileStore.Label.ProcessError(result.error))
            }
        }

        private suspend fun logout() {
            // Loading is switched on before the logout call.
            dispatch(ProfileStore.Msg.ProfileLoadingChanged(true))
            when (val result = logoutUseCase(LogoutUseCase.Params())) {
                is Result.Success -> Unit
                is Result.Failure -> {
                    publish(ProfileStore.Label.ProcessError(result.error))
                    dispatch(ProfileStore.Msg.ProfileLoadingChanged(false))
                }
            }
            // Runs on both outcomes, so the last message is always ProfileLoadingChanged(false).
            dispatch(ProfileStore.Msg.ProfileLoadingChanged(false))
        }

        private suspend fun observeUserState() {
            // collect suspends for as long as the flow emits, so handling Resume returns only once
            // the flow completes or the scope is cancelled.
            subscribeToUserStateUseCase(Unit)
                .catch { e -> publish(ProfileStore.Label.ProcessError(e)) }
                .collect { state -> processUserState(state) }
        }

        private suspend fun handleProfilePayload(payload: ProfileScreenPayload) {
            if (isVerifyEmailPayload(payload)) {
                // orEmpty only satisfies the type; isVerifyEmailPayload has already ruled out null
                // and empty data.
                val email = payload.extraData.orEmpty()
                publish(ProfileStore.Label.ShowEmailVerifyDialog(email))
            }
        }

        private fun isVerifyEmailPayload(payload: ProfileScreenPayload): Boolean {
            // VERIFY_EMAIL_DIALOG with null or empty extraData returns false, so no dialog is
            // shown for it.
            return payload.extraAction == ProfileScreenPayload.ProfileScreenAction.VERIFY_EMAIL_DIALOG &&
                    !payload.extraData.isNullOrEmpty()
        }

        private suspend fun dispatchProfilePayload(payload: ProfileScreenPayload) {
            // Unlike handleProfilePayload, this path does not check extraData, so null data opens
            // the dialog with an empty string.
            when (payload.extraAction) {
                ProfileScreenPayload.ProfileScreenAction.VERIFY_EMAIL_DIALOG -> {
                    publish(ProfileStore.Label.ShowEmailVerifyDialog(payload.extraData.orEmpty()))
                }
                else -> Unit
            }
        }

        private suspend fun checkSavedCardsFeatureEnabled(): Boolean {
            // Same handling as the discount check: the Result is unwrapped, and a Failure is
            // logged and read as disabled.
            return when (val result = getSavedCardsEnabledUseCase(Unit)) {
                is Result.Success -> result.result
                is Result.Failure -> {
                    logger.onCancel(result.error)
                    false
                }
            }
        }
    }
}
