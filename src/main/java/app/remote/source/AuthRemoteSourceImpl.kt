/*
 * Adapts the AuthTokenApi client to the AuthService interface. Most methods wrap their arguments
 * in a request object, await the API call, pass the response to requireSuccess typed with the
 * expected DTO, and hand that result to the matching AuthMapper function. The class holds only its
 * two injected collaborators and keeps no state between calls.
 */
package app.remote.source

import app.api.AuthTokenApi
import app.api2.AuthService
import app.error2.FetchToken
import app.mapper.AuthMapper
import app.model3.AuthMethod
import app.remote.config.requireSuccess
import auth3.AuthSmsModel
import ru.caldefen.data.remote.request.AuthTokenRequest
import ru.caldefen.data.remote.request.auth.AuthSmsRequest
import ru.caldefen.data.remote.request.auth.ResendAuthSmsRequest
import ru.caldefen.data.remote.response.AuthTokenDto
import ru.caldefen.data.remote.response.ResendAuthSmsDto
import ru.caldefen.data.remote.response.auth.AuthSmsDto
import ru.caldefen.data.remote.response.auth.AuthTypeDto

class AuthRemoteSourceImpl(
    private val tokenApiService: AuthTokenApi,
    private val responseMapper: AuthMapper
) : AuthService {
    /**
     * The phone string is sent unchanged inside AuthSmsRequest, and the mapper sees only what
     * requireSuccess returns.
     */
    override suspend fun getAuthSms(phone: String): AuthSmsModel {
        return tokenApiService
            .authSms(authSmsRequest = AuthSmsRequest(phone))
            .requireSuccess<AuthSmsDto>()
            .let(responseMapper::smsAuth)
    }

    override suspend fun getAuthType(): AuthMethod {
        return tokenApiService
            .authType()
            .requireSuccess<AuthTypeDto>()
            .let(responseMapper::authType)
    }

    /**
     * The nullable password, token and code are copied into the request as given, with password
     * sent under the field name pass, so the caller decides which credentials to supply.
     */
    override suspend fun fetchAuthToken(
        phone: String,
        password: String?,
        pushToken: String,
        deviceId: String,
        token: String?,
        code: String?
    ): FetchToken {
        return tokenApiService
            .authToken(
                authTokenRequest = AuthTokenRequest(
                    phone = phone,
                    pass = password,
                    pushToken = pushToken,
                    deviceId = deviceId,
                    token = token,
                    code = code
                )
            )
            .requireSuccess<AuthTokenDto>()
            .let(responseMapper::authToken)
    }

    /**
     * Returns the same AuthSmsModel type as getAuthSms, but it is built from a ResendAuthSmsDto
     * through the mapper's resendSms function.
     */
    override suspend fun resendAuthSms(phone: String, token: String): AuthSmsModel {
        return tokenApiService
            .resendAuthSms(resendAuthSmsRequest = ResendAuthSmsRequest(phone, token))
            .requireSuccess<ResendAuthSmsDto>()
            .let(responseMapper::resendSms)
    }

    /**
     * requireSuccess is called here without a type argument and its result is discarded, so the
     * call returns only Unit.
     */
    override suspend fun logout() {
        tokenApiService
            .logout()
            .requireSuccess()
    }
}
