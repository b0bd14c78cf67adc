/*
 * Turns authentication and registration response DTOs into domain models, with each public method
 * a one-line wrapper around a private mapper for one DTO type. The class keeps no state, so calls
 * need no particular order. Fields are copied as they are, except for two: the auth method, which
 * is chosen from a string, and the token expiry, which is computed here.
 */
package app.mapper

import app.error2.FetchToken
import app.model3.AuthMethod
import auth3.AuthSmsModel
import java.time.LocalDateTime
import registration.CheckRegistrationModel
import registration.FetchSmsModel
import ru.caldefen.data.remote.response.AuthTokenDto
import ru.caldefen.data.remote.response.ResendAuthSmsDto
import ru.caldefen.data.remote.response.auth.AuthSmsDto
import ru.caldefen.data.remote.response.auth.AuthTypeDto
import ru.caldefen.data.remote.response.registration.CheckRegistrationDto
import ru.caldefen.data.remote.response.registration.FetchSmsDto

class AuthMapper {

    companion object

    private fun mapAuthType(authTypeDto: AuthTypeDto): AuthMethod {
        // Matching is exact and case-sensitive, so only "pass" gives PASSWORD; "SMS", "Pass" or an
        // empty string all end in the SMS branch.
        return when(authTypeDto.type) {
            "pass" -> AuthMethod.PASSWORD
            "sms" -> AuthMethod.SMS
            else -> AuthMethod.SMS // По умолчанию используем SMS авторизацию
        }
    }
    private fun mapSmsAuth(authSmsDto: AuthSmsDto): AuthSmsModel{
        return AuthSmsModel(
            token = authSmsDto.token,
            dateEnd = authSmsDto.dateEnd,
            dateNow = authSmsDto.dateNow
        )
    }
    /**
     * Expiry is counted from the device clock at the moment of mapping: with expiresIn of 3600 and
     * mapping at 12:00, the token expires at 13:00 local time.
     */
    private fun mapAuthToken(authTokenDto: AuthTokenDto): FetchToken {
        return FetchToken(
            authTokenDto.accessToken,
            LocalDateTime.now().plusSeconds(authTokenDto.expiresIn)
        )
    }
    /**
     * The resend response carries no token, so the model's token keeps its constructor default,
     * and only the two dates are copied.
     */
    private fun mapResendSms(resendAuthSmsDto: ResendAuthSmsDto): AuthSmsModel {
        return  AuthSmsModel(
            dateEnd = resendAuthSmsDto.dateEnd,
            dateNow = resendAuthSmsDto.dateNow
        )
    }

    private fun mapCheckRegistration(checkRegistrationDto: CheckRegistrationDto): CheckRegistrationModel{
        return CheckRegistrationModel(
            isOnSite = checkRegistrationDto.isOnSite,
            haveCard = checkRegistrationDto.haveCard
        )
    }
    private fun mapFetchSms(fetchSmsDto: FetchSmsDto): FetchSmsModel {
        return FetchSmsModel(fetchSmsDto.token)
    }

    fun resendSms(dto: ResendAuthSmsDto): AuthSmsModel = mapResendSms(dto)
    fun smsAuth(dto: AuthSmsDto): AuthSmsModel = mapSmsAuth(dto)
    fun checkRegistration(dto: CheckRegistrationDto): CheckRegistrationModel = mapCheckRegistration(dto)
    fun authToken(dto: AuthTokenDto): FetchToken = mapAuthToken(dto)
    fun authType(dto: AuthTypeDto): AuthMethod = mapAuthType(dto)
    fun fetchSms(dto: FetchSmsDto): FetchSmsModel = mapFetchSms(dto)
}
