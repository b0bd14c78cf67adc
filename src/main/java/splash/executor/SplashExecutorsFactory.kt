/*
 * Decides where the splash screen goes next and passes deep-link data on to the main screen. A
 * start action checks whether the user is logged in and, if so, reads the cached user; each
 * outcome of that check ends by publishing Skip. Incoming events either store a dynamic-link Uri
 * in state, publish Back, or open the main screen. Opening the main screen reads the stored
 * dynamic-link Uri, so that Uri has to be dispatched before the greeting animation ends to be
 * included.
 */
package splash.executor

import android.net.Uri
import app.auth.IsLoggedInUseCase
import app.dispatchers2.AppDispatchers
import app.sync.AuthCallback
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import app.result.fold
import app.usecase2.GetLocalUserUseCase
import ru.caldefen.domain.feature.splash.store.SplashStore
import ru.caldefen.domain.model.user.User
import store2.StoreExecutor

class SplashExecutorsFactory(
    private val getCachedUserUseCase: GetLocalUserUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val logger: AuthCallback,
    private val dispatchersProvider: AppDispatchers
) {

    /**
     * Returns a builder rather than an executor, so each call of the lambda makes a fresh
     * SplashExecutor, and all of them reach the use cases and logger through this one factory
     * instance.
     */
    fun create(): () -> StoreExecutor<SplashStore.SplashEvent, SplashStore.News, SplashStore.State, SplashStore.Update, SplashStore.Navigation> {
        return {
            SplashExecutor(
                factory = this,
                dispatchers = dispatchersProvider
            )
        }
    }

    private class SplashExecutor(
        private val factory: SplashExecutorsFactory,
        dispatchers: AppDispatchers
    ) : SuspendDelegationExecutor<SplashStore.SplashEvent, SplashStore.News, SplashStore.State, SplashStore.Update, SplashStore.Navigation>(
        dispatchersProvider = dispatchers
    ) {

        override suspend fun handleIntent(
            intent: SplashStore.SplashEvent,
            getState: () -> SplashStore.State
        ) {
            when (intent) {
                is SplashStore.SplashEvent.OnDynamicLinkReceived -> handleDynamicLinkIntent(intent.uri)
                SplashStore.SplashEvent.Idle -> handleRetryIntent()
                is SplashStore.SplashEvent.OnGreetingAnimationEnd -> handleDeepLink(
                    intent.deepLink,
                    intent.extrasData
                )
            }
        }

        override suspend fun handleAction(
            action: SplashStore.News,
            getState: () -> SplashStore.State
        ) {
            // Default is the only News case handled, and it starts the start-destination check.
            when (action) {
                SplashStore.News.Default -> loadStartDestination()
            }
        }

        private suspend fun loadStartDestination() {
            // A logged-out user skips on at once, without the cached user being read.
            if (factory.isLoggedInUseCase.execute(Unit)) {
                loadUser()
            } else {
                publish(SplashStore.Navigation.Skip)
            }
        }

        private suspend fun loadUser() {
            // Any Throwable from execute becomes a failure result, so a read error goes to
            // processUserError instead of escaping handleAction.
            val userResult: Result<User> = try {
                Result.success(factory.getCachedUserUseCase.execute(Unit))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            userResult.fold(
                onSuccess = { setUser(it) },
                onFailure = { processUserError(it) }
            )
        }

        private suspend fun setUser(user: User) {
            // The name update is dispatched before Skip is published.
            dispatch(SplashStore.Update.UpdateUserName(user.firstName))
            publish(SplashStore.Navigation.Skip)
        }

        private suspend fun processUserError(error: Throwable) {
            // A failed load is only logged, and navigation then continues with Skip just as on
            // success.
            factory.logger.onFailure(error)
            publish(
                SplashStore.Navigation.Skip
            )
        }

        /**
         * The Idle event is handled by navigating Back.
         */
        private suspend fun handleRetryIntent() {
            publish(SplashStore.Navigation.Back)
        }

        private suspend fun handleDeepLink(
            deepLink: Uri?,
            extrasData: Map<String, String>
        ) {
            // The dynamic-link Uri is taken from state at this moment, so it is the one from the
            // latest OnDynamicLinkReceived handled earlier, or the initial state's value if none
            // arrived.
            publish(
                SplashStore.Navigation.OpenMainScreen(
                    deepLink,
                    extrasData,
                    stateProvider().dynamicLinkUri
                )
            )
        }

        private suspend fun handleDynamicLinkIntent(deepLink: Uri?) {
            // This only stores the link, and nothing navigates until OnGreetingAnimationEnd
            // arrives.
            dispatch(SplashStore.Update.UpdateDynamicLink(deepLink))
        }
    }
}
