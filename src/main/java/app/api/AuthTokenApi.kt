package app.api

import ru.caldefen.data.remote.request.AuthTokenRequest
import ru.caldefen.data.remote.request.auth.AuthSmsRequest
import ru.caldefen.data.remote.request.auth.ResendAuthSmsRequest
import ru.caldefen.data.remote.response.AuthTokenDto
import ru.caldefen.data.remote.response.ResendAuthSmsDto
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.auth.AuthSmsDto
import ru.caldefen.data.remote.response.auth.AuthTypeDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for signing in: the sign-in type, the SMS code, the token and logout.
 */
interface AuthTokenApi {

    /**
     * Sends a sign-in SMS to the phone; the reply carries the token the code is checked against.
     */
    @POST("auth/sms/")
    suspend fun authSms(@Body authSmsRequest: AuthSmsRequest): BasicResponse<AuthSmsDto>

    /**
     * Which sign-in the server asks for: "sms" or "pass".
     */
    @GET("auth/type/")
    suspend fun authType(): BasicResponse<AuthTypeDto>

    /**
     * Exchanges a password, or an SMS token and code, for an access token.
     */
    @POST("auth/token/")
    suspend fun authToken(@Body authTokenRequest: AuthTokenRequest): BasicResponse<AuthTokenDto>

    @POST("auth/resend/")
    suspend fun resendAuthSms(@Body resendAuthSmsRequest: ResendAuthSmsRequest): BasicResponse<ResendAuthSmsDto>

    /**
     * POST with no body; ends the session of the token in the Authorization header.
     */
    @POST("auth/logout/")
    suspend fun logout(): BasicResponse<Unit>

}
