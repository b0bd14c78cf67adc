/*
 * Turns a user-authorization failure into navigation to a non-authorized screen. At construction
 * it gets the root router through a Hilt entry point on the application, so AppInitializer must
 * already hold the application. handleAuthorization then picks the screen payload from the error
 * type.
 */
package app.ui.base

import app.access.AuthorizationResult
import app.di2.AppInitializer
import app.navigation2.RootRouter
import app.inject.nonauthorized.toScreen
import ru.caldefen.domain.exception.UserAuthorizationException
import ru.caldefen.domain.model.payload.NonAuthorizedPayload
import dagger.hilt.android.EntryPointAccessors

class AuthorizationHandler {

    private var navigator: RootRouter

    init {
        // The router is resolved eagerly, so constructing the handler throws IllegalStateException
        // when no application context is available.
        navigator = createNavigator()
    }

    fun handleAuthorization(error: UserAuthorizationException) {
        when (error.errorType) {
            // A failed favorite add opens the screen with the FAVORITE error type, while plain
            // UNAUTHORIZED uses the payload's defaults.
            AuthorizationResult.UNAUTHORIZED_FAVORITE_ADD ->
                navigator.navigateTo(
                    toScreen(
                        NonAuthorizedPayload(NonAuthorizedPayload.ErrorType.FAVORITE)
                    )
                )
            AuthorizationResult.UNAUTHORIZED ->
                navigator.navigateTo(
                    toScreen(NonAuthorizedPayload())
                )
            AuthorizationResult.UNKNOWN -> {
                // ignore
            }
        }
    }

    private fun createNavigator(): RootRouter {
        val applicationContext = AppInitializer.application?.applicationContext
        return EntryPointAccessors
            .fromApplication(
                checkNotNull(applicationContext) { "Can not get application context" },
                RouterProvider::class.java
            )
            .router
    }

    /**
     * Entry point read by createNavigator to fetch the RootRouter from the application component.
     */
    interface RouterProvider {
        val router: RootRouter
    }
}
