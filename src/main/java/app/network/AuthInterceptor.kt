/*
 * OkHttp interceptor that may refresh the bearer token before each request, sends the request with
 * the stored token, then reacts to auth failures in the response. A 401 opens an SMS or password
 * screen, picked by the session use case. A body mentioning invalid or empty token clears the
 * stored session, user, cart and addresses, then resets the root to the main screen. Token and
 * expiry live in UserPreferences, which the refresh, header and logout paths all read or write.
 */
package app.network

import android.os.Handler
import android.os.Looper
import app.api2.AddressRepository
import app.api2.CartService
import app.api2.UserService
import app.auth.GetSessionUseCase
import app.auth.state.create as smsScreen
import ru.caldefen.data.remote.response.AuthTokenDto
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.presentation.screen.main.openMainScreen
import app.login.state.createScreen as passwordScreen
import app.mapper.AuthMapper
import app.model3.AuthMethod
import app.navigation2.RootRouter
import app.storage.api.UserPreferences
import app.sync.AuthCallback
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import elvetro.ClearGuardUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.time.Duration
import java.time.LocalDateTime

class AuthInterceptor(
    private val internalDataRepository: UserPreferences,
    private val userLocalSource: UserService,
    private val cartLocalSource: CartService,
    private val addressLocalSource: AddressRepository,
    private val authResponseMapper: AuthMapper,
    private val stopElveTroSessionUseCase: ClearGuardUseCase,
    private val getAuthTypeUseCase: GetSessionUseCase,
    private val router: RootRouter,
    private val logger: AuthCallback,
    private val globalCoroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val apiEndPoint: String
    ) : Interceptor {

    companion object {
    }

    /**
     * Navigation is posted to the main looper because intercept runs on whichever thread OkHttp
     * calls it from.
     */
    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    private fun proceedLogout() {
        // Runs in the shared scope so logout outlives the request; data is fully cleared before
        // the root screen is replaced.
        globalCoroutineScope.launch(mainDispatcher) {
            clearData()
            router.newRootScreen(openMainScreen())
        }
    }

    private fun routeToAuthScreen() {
        // The auth method is read on the calling thread; only navigation is posted.
        val authMethod = getAuthTypeUseCase(Unit)
        mainHandler.post {
            navigateToScreen(authMethod)
        }
    }

    private suspend fun clearData() = withContext(ioDispatcher) {
        internalDataRepository.setToken(null)
        internalDataRepository.refreshToken = ""
        internalDataRepository.clearSession()
        stopElveTroSessionUseCase(Unit)
        userLocalSource.clearUser()
        cartLocalSource.refreshCart()
        addressLocalSource.clearAddresses()
    }

    // Refresh when a token is present and its expiry is unknown or at most 20 days away.
    private fun shouldRefreshToken(): Boolean {
        val token = internalDataRepository.token
        val expiresAt = internalDataRepository.expiresAt

        val shouldRefresh = expiresAt?.let {
            // toDays truncates: 20 days 23 hours gives 20 and refreshes, 21 days does not, and a
            // past expiry gives a negative count and refreshes.
            Duration.between(LocalDateTime.now(), it).toDays() <= 20
        } ?: true

        return token.isNullOrEmpty().not() && shouldRefresh
    }

    /**
     * Locks on this interceptor, so concurrent requests refresh one after another and later ones
     * see the new expiry.
     */
    @Synchronized
    private fun refreshToken(chain: Interceptor.Chain) {
        try {
            if (shouldRefreshToken()) {
                val requestBuilder = Request.Builder()
                    .url("${apiEndPoint}token/refresh/")
                    .addHeader("Authorization", "Bearer ${internalDataRepository.token}")
                    .get()
                // Sent on down the chain, so it does not pass through this interceptor again.
                val response = chain.proceed(requestBuilder.build())
                val body = response.body?.string()
                val jsonAdapter =
                    Moshi.Builder().build().adapter<BasicResponse<AuthTokenDto>>(Types.newParameterizedType(
                        BasicResponse::class.java, AuthTokenDto::class.java))
                // A missing body or missing data ends in an exception, which is logged; the stored
                // token stays as it was and the original request still goes out.
                val resultResponse = body?.let {
                    jsonAdapter.fromJson(it)
                }?: BasicResponse()
                val fetchToken = authResponseMapper.authToken(resultResponse.data!!)
                internalDataRepository.setToken(fetchToken.token)
                internalDataRepository.expiresAt = fetchToken.expiresAt

            }
        } catch (e: Exception) {
            logger.onFailure(e)
        }
    }

    private fun navigateToScreen(authMethod: app.model3.AuthMethod) {
        val nextScreen = if (authMethod == app.model3.AuthMethod.SMS)
            smsScreen() else passwordScreen()

        router.navigateTo(nextScreen)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        refreshToken(chain)

        val request = chain.request()
        val authenticatedRequest = request.newBuilder().apply {
            // addHeader appends, so an Authorization header already on the request is kept
            // alongside this one.
            addHeader("Authorization", "Bearer ${internalDataRepository.token}")
        }.build()
        val response = chain.proceed(authenticatedRequest)
        // Peeking leaves the body unread for the caller; markers beyond the first 2048 bytes are
        // not seen.
        val responseBody = response.peekBody(2048).string()

        // A 401 only routes to the auth screen, even if its body also holds a token marker.
        when {
            response.code == 401 -> routeToAuthScreen()
            responseBody.contains("invalid_token") || responseBody.contains("empty_token") -> proceedLogout()
        }

        return response
    }

}
