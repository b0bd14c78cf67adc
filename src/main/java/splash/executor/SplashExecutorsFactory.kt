package splash.executor

import android.net.Uri
import auth.IsLoggedInUseCase
import dispatchers.DispatchersProvider
import logging.Logger
import app.mvi.exec.SuspendDelegationExecutor
import app.result.Result
import result.fold
import ru.caldefen.domain.feature.splash.store.SplashStore
import ru.caldefen.domain.model.user.User
import store.Executor
import user.GetCachedUserUseCase

class SplashExecutorsFactory(
    private val getCachedUserUseCase: GetCachedUserUseCase,
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val logger: Logger,
    private val dispatchersProvider: DispatchersProvider
) {

    fun create(): () -> Executor<SplashStore.SplashEvent, SplashStore.Effect, SplashStore.State, SplashStore.Message, SplashStore.Navigation> {
        // Each call of the returned function builds a new executor that shares this factory's
        // dependencies.
        return {
            SplashExecutor(
                factory = this,
                dispatchers = dispatchersProvider
            )
        }
    }

    private class SplashExecutor(
        private val factory: SplashExecutorsFactory,
        dispatchers: DispatchersProvider
    ) : SuspendDelegationExecutor<SplashStore.SplashEvent, SplashStore.Effect, SplashStore.State, SplashStore.Message, SplashStore.Navigation>(
        dispatchers = dispatchers
    ) {

        override suspend fun handleIntent(
            intent: SplashStore.SplashEvent,
            getState: () -> SplashStore.State
        ) {
            when (intent) {
                is SplashStore.SplashEvent.DynamicLinkReceived -> handleDynamicLinkIntent(intent.deepLink)
                is SplashStore.SplashEvent.Started -> handleRetryIntent()
                is SplashStore.SplashEvent.GreetingAnimationEnd -> handleDeepLink(
                    intent.deepLink,
                    intent.extrasData
                )
            }
        }

        override suspend fun handleAction(
            action: SplashStore.Effect,
            getState: () -> SplashStore.State
        ) {
            when (action) {
                SplashStore.Effect.Idle -> loadStartDestination()
            }
        }

        /**
         * All three outcomes (logged out, user loaded, load failed) navigate with Skip; only the
         * user-name update differs.
         */
        private suspend fun loadStartDestination() {
            if (factory.isLoggedInUseCase.execute(Unit)) {
                loadUser()
            } else {
                navigate(SplashStore.Navigation.Skip)
            }
        }

        private suspend fun loadUser() {
            // Every throwable, cancellation included, is turned into a failure here, so a broken
            // cache still ends in the same Skip navigation as a logged-out user.
            val userResult: Result<User> = try {
                Result.success(factory.getCachedUserUseCase.execute(Unit))
            } catch (e: Throwable) {
                Result.failure(e)
            }
            userResult.fold(
                onSuccess = ::setUser,
                onFailure = ::processUserError
            )
        }

        /**
         * The name is stored before navigating, so whatever reacts to the navigation can already
         * read it from the state.
         */
        private suspend fun setUser(user: User) {
            dispatchAction(SplashStore.Message.UpdateUserName(user.firstName))
            navigate(SplashStore.Navigation.Skip)
        }

        /**
         * Errors are logged, not rethrown, so the splash flow always moves on.
         */
        private suspend fun processUserError(error: Throwable) {
            factory.logger.error(error)
            navigate(
                SplashStore.Navigation.Skip
            )
        }

        /**
         * The Started event is handled by navigating Back.
         */
        private suspend fun handleRetryIntent() {
            navigate(SplashStore.Navigation.Back)
        }

        /**
         * The start destination comes from the current state at the moment the animation ends, so
         * it reflects whatever was dispatched before that point.
         */
        private suspend fun handleDeepLink(
            deepLink: Uri?,
            extrasData: Map<String, String?>
        ) {
            navigate(
                SplashStore.Navigation.OpenMainScreen(
                    deepLink,
                    extrasData,
                    state().startDestination
                )
            )
        }

        /**
         * The link is only written to the state here; no navigation happens until a later event.
         */
        private suspend fun handleDynamicLinkIntent(deepLink: String) {
            dispatchAction(SplashStore.Message.UpdateDynamicLink(deepLink))
        }
    }
}
