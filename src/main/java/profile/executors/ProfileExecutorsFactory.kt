package profile.executors

import app.auth.IsFirstLaunchUseCase
import app.auth.LogoutUseCase
import app.card.usecase.CheckFeatureUseCase
import app.dispatchers2.ThemeColors
import app.feature.AuthState
import app.mvi.exec.SuspendDelegationExecutor
import app.ralbera.GetOtherFeatureFlagUseCase
import app.state.LifecycleNotifier
import app.sync.AuthCallback
import app.usecase2.GetUserResultUseCase
import app.usecase2.SubscribeToUserStateUseCase
import coupons.IsFeatureEnabledUseCase
import common.Result
import gk.ActivityNotifier
import gk.ProfilePayloadNotifier
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import mvi.Store2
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
    private val dispatchersProvider: ThemeColors
) {

    fun createExecutor(): () -> Store2<
            ProfileStore.Intent2,
            ProfileStore.Action2,
            ProfileStore.State,
            ProfileStore.Msg,
            ProfileStore.Label
            > = {
        ProfileExecutor(dispatchers = dispatchersProvider)
    }

    inner class ProfileExecutor(dispatchers: ThemeColors) :
        SuspendDelegationExecutor<
                ProfileStore.Intent2,
                ProfileStore.Action2,
                ProfileStore.State,
                ProfileStore.Msg,
                ProfileStore.Label>(dispatchers), ProfilePayloadNotifier.Listener,
        ActivityNotifier.Listener {

        override suspend fun executeIntent(
            intent: ProfileStore.Intent2,
            getState: () -> ProfileStore.State
        ) {
            when (intent) {
                is ProfileStore.Intent2.Reload -> logout()
                is ProfileStore.Intent2.OpenSettings -> postLabel(ProfileStore.Label.ShowSettings)
                is ProfileStore.Intent2.OpenPurchases -> postLabel(ProfileStore.Label.ShowPurchases)
                is ProfileStore.Intent2.OpenProfile -> postLabel(ProfileStore.Label.ShowProfile)
                is ProfileStore.Intent2.OpenBalance -> postLabel(ProfileStore.Label.ShowCards)
                is ProfileStore.Intent2.OpenCards -> postLabel(ProfileStore.Label.ShowBalance)
                is ProfileStore.Intent2.ClickDiscount -> postLabel(ProfileStore.Label.ShowDiscount)
                is ProfileStore.Intent2.ToggleOptions -> postLabel(ProfileStore.Label.ShowOptions)
                is ProfileStore.Intent2.ClickPurchases -> postLabel(ProfileStore.Label.ShowNotifications)
                is ProfileStore.Intent2.ClickOrders -> postLabel(ProfileStore.Label.ShowOrders)
                is ProfileStore.Intent2.Logout -> postLabel(ProfileStore.Label.ShowBack)
                is ProfileStore.Intent2.ClickNotifications -> postLabel(ProfileStore.Label.ShowLogout)
                is ProfileStore.Intent2.ClickBack -> postLabel(ProfileStore.Label.ShowHelp)
                else -> Unit
            }
        }

        override suspend fun executeAction(
            action: ProfileStore.Action2,
            getState: () -> ProfileStore.State
        ) {
            when (action) {
                // Registration happens here and is undone only in dispose(), so the listener is
                // attached for as long as the executor lives.
                ProfileStore.Action2.Initialize -> profilePayloadController.addListener(this)
                is ProfileStore.Action2.Start -> observeUserState()
                is ProfileStore.Action2.Stop -> pullUser()
                is ProfileStore.Action2.ProcessPayload -> handleProfilePayload(action.payload)
                is ProfileStore.Action2.Refresh -> refreshUserIfLoggedIn()
                else -> Unit
            }
        }

        /**
         * Removes the listener before the base disposal so no payload callback arrives after the
         * executor is torn down.
         */
        override fun dispose() {
            profilePayloadController.removeListener(this)
            super.dispose()
        }

        override fun onNotify() {
            // Launched in the executor scope because the notifier callback is not suspending.
            scope.launch { refreshUserIfLoggedIn() }
        }

        override fun onProfileUpdated(payload: ProfileScreenPayload) {
            // Blocks the calling thread until the label is posted, so the payload is handled
            // before the notifier returns.
            runBlocking { dispatchProfilePayload(payload) }
        }

        /**
         * A label is posted only when the history controller reports it is destroyed; otherwise
         * this does nothing.
         */
        private suspend fun refreshUserIfLoggedIn() {
            val isDestroyed = syvoTraController.isDestroyed()
            if (isDestroyed) {
                postLabel(ProfileStore.Label.ShowDiscount)
            }
        }

        /**
         * Only Authorized and Unauthorized dispatch a message; any other AuthState reaches
         * mainTabsController.refresh() without changing the store state.
         */
        private suspend fun processUserState(state: AuthState) {
            if (state is AuthState.Authorized) {
                val userState = state.user
                val balance = userState.balance
                val orderCount = userState.orderCount
                val cardCount = userState.cardCount

                // The three flag checks run one after another before the single dispatch, so one
                // UserStateAuthorizedFetched carries the user counts and all flags together.
                val isDiscountFeatureEnabled = checkMyDiscountFeatureEnabled()
                val isCardsFeatureEnabled = checkSavedCardsFeatureEnabled()
                val braroTixEnabled = checkPurchasesListFeatureEnabled()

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
                dispatch(ProfileStore.Msg.UserUnauthorized)
            }
            mainTabsController.refresh()
        }

        /**
         * Unlike the other flag checks, this use case is wrapped in Result.invoke, so an exception
         * it throws becomes a Failure and yields false.
         */
        private suspend fun checkPurchasesListFeatureEnabled(): Boolean {
            return when (val result = Result.invoke { isBraroTixFeatureEnabledUseCase(Unit) }) {
                is Result.Success -> result.value
                is Result.Failure -> {
                    logger.onCancel(result.exception)
                    false
                }
            }
        }

        /**
         * A Failure is logged and read as false, so a broken flag lookup hides the feature instead
         * of failing the whole user state update.
         */
        private suspend fun checkMyDiscountFeatureEnabled(): Boolean =
            when (val result = getMyDiscountsEnableUseCase(Unit)) {
                is Result.Success -> result.value
                is Result.Failure -> {
                    logger.onCancel(result.exception)
                    false
                }
            }

        /**
         * Returns early when isLoggedInUseCase yields false; a successful fetch posts nothing
         * here, and only a failure surfaces as a ProcessError label.
         */
        private suspend fun pullUser() {
            if (!isLoggedInUseCase(Unit)) return
            when (val result = getUserResultUseCase(Unit)) {
                is Result.Success -> Unit
                is Result.Failure -> postLabel(ProfileStore.Label.ProcessError(result.exception))
            }
        }

        /**
         * The loading flag is set before the call and cleared after it on both outcomes; on
         * Failure it is cleared twice, which leaves the same final state.
         */
        private suspend fun logout() {
            dispatch(ProfileStore.Msg.ProfileLoadingChanged(true))
            when (val result = logoutUseCase(LogoutUseCase.Params())) {
                is Result.Success -> Unit
                is Result.Failure -> {
                    result.exception
                    dispatch(ProfileStore.Msg.ProfileLoadingChanged(false))
                }
            }
            dispatch(ProfileStore.Msg.ProfileLoadingChanged(false))
        }

        /**
         * Suspends until the flow completes, so the Start action stays busy for the life of the
         * subscription; an upstream error is turned into a ProcessError label instead of
         * propagating.
         */
        private suspend fun observeUserState() {
            subscribeToUserStateUseCase(Unit)
                .catch { e -> postLabel(ProfileStore.Label.ProcessError(e)) }
                .collect { state -> processUserState(state) }
        }

        private suspend fun handleProfilePayload(payload: ProfileScreenPayload) {
            // The label is posted only when the action is VERIFY_EMAIL_DIALOG and extraData is
            // non-empty, so orEmpty() below never supplies the empty fallback.
            if (isVerifyEmailPayload(payload)) {
                val email = payload.extraData.orEmpty()
                postLabel(ProfileStore.Label.ShowEmailVerifyDialog(email))
            }
        }

        private fun isVerifyEmailPayload(payload: ProfileScreenPayload): Boolean {
            return payload.extraAction == ProfileScreenPayload.ProfileScreenAction.VERIFY_EMAIL_DIALOG &&
                    !payload.extraData.isNullOrEmpty()
        }

        /**
         * Unlike handleProfilePayload, a VERIFY_EMAIL_DIALOG payload with null or empty extraData
         * still posts the dialog, with an empty email.
         */
        private suspend fun dispatchProfilePayload(payload: ProfileScreenPayload) {
            when (payload.extraAction) {
                ProfileScreenPayload.ProfileScreenAction.VERIFY_EMAIL_DIALOG -> {
                    postLabel(ProfileStore.Label.ShowEmailVerifyDialog(payload.extraData.orEmpty()))
                }
                else -> Unit
            }
        }

        private suspend fun checkSavedCardsFeatureEnabled(): Boolean {
            return when (val result = getSavedCardsEnabledUseCase(Unit)) {
                is Result.Success -> result.value
                is Result.Failure -> {
                    logger.onCancel(result.exception)
                    false
                }
            }
        }
    }
}
