/*
 * Implements the registration service by packing each call's arguments into a request object and
 * sending it through one of two APIs. Password reset and the registration code go through the
 * recovery API, while registration, phone checks and email checks go through the registration API.
 * Calls that return data read a required body and convert it with the shared mapper. Calls without
 * a result only pass the response to requireSuccess. Only the email check turns server error codes
 * into specific exceptions.
 */
package app.remote.source

import app.api.PasswordRecoveryApi
import app.api.RegistrationApi
import app.api2.RegistrationService
import app.error2.FetchToken
import app.mapper.AuthMapper
import app.remote.config.getRequiredBody
import app.remote.config.requireSuccess
import registration.CheckRegistrationModel
import registration.FetchSmsModel
import ru.caldefen.common.domain.exception.DomainException
import ru.caldefen.data.remote.request.CheckRegistrationRequest
import ru.caldefen.data.remote.request.FetchRecoverySmsRequest
import ru.caldefen.data.remote.request.FetchSmsRequest
import ru.caldefen.data.remote.request.PasswordRecoveryRequest
import ru.caldefen.data.remote.request.RegisterUserRequest
import ru.caldefen.domain.exception.EmailTakenException

/**
 * Holds just the two API clients and the mapper, with no mutable state, so calls do not depend on
 * one another's order.
 */
class RegistrationRemoteSourceImpl(
    private val recoverApiService : PasswordRecoveryApi,
    private val registrationApiService : RegistrationApi,
    private val responseMapper : AuthMapper
) : RegistrationService{

    /**
     * Empty; it defines no constants or factories.
     */
    companion object {}

    /**
     * A null repeatedPassword is sent as an empty string, so the request never carries null for
     * that field.
     */
    override suspend fun resetPassword(
        phone : String,
        code : String,
        password : String,
        repeatedPassword : String?
    ){
        // Nothing is returned, so a caller learns of a failure only through whatever
        // requireSuccess does with the response.
        recoverApiService.changePassword(
            PasswordRecoveryRequest(
                phone,
                code,
                password,
                repeatedPassword.orEmpty()
            )
        ).requireSuccess()
    }

    /**
     * The fifteen arguments are passed to RegisterUserRequest in the same order; reordering either
     * list would send values under the wrong fields. A missing required field is sent empty.
     */
    override suspend fun registerUser(
        phone : String?,
        smsToken : String?,
        smsCode : String?,
        email : String?,
        firstName : String?,
        lastName : String?,
        gender : String?,
        birthday : String?,
        card : String?,
        password : String?,
        repeatedPassword : String?,
        promocode : String?,
        pushToken : String?,
        deviceId : String?,
        instanceId : String?
    ) : FetchToken = registrationApiService.register(
        RegisterUserRequest(
            phone.orEmpty(),
            smsToken.orEmpty(),
            smsCode.orEmpty(),
            email.orEmpty(),
            firstName.orEmpty(),
            lastName.orEmpty(),
            gender.orEmpty(),
            birthday.orEmpty(),
            card,
            password,
            repeatedPassword,
            promocode.orEmpty(),
            pushToken,
            deviceId,
            instanceId
        )
    ).getRequiredBody()
        .let(responseMapper::authToken)

    /**
     * The second request field is always true here, and the body is required before the mapper's
     * checkRegistration converts it.
     */
    override suspend fun getPhoneStatus(phone : String) : CheckRegistrationModel =
        registrationApiService.checkRegistration(
            CheckRegistrationRequest(phone, true)
        ).getRequiredBody()
            .let(responseMapper::checkRegistration)

    /**
     * The error code "email_already_exists" becomes EmailTakenException. Any other code becomes
     * DomainException with the server's message, or an empty message when that is null. The phone
     * is sent along with the email.
     */
    override suspend fun getEmailStatus(phone : String, email : String) : FetchSmsModel =
        registrationApiService.fetchSms(
            FetchSmsRequest(
                phone,
                email
            )
        ).getRequiredBody { error ->
            when (error.code){
                "email_already_exists" -> EmailTakenException()
                else -> DomainException(error.message ?: "")
            }
        }.let(responseMapper::fetchSms)

    /**
     * Like resetPassword, only success matters here; no response body is read.
     */
    override suspend fun sendRegistrationCode(phone : String){
        // Uses the same recovery client as resetPassword, and the phone is the request's only
        // field.
        recoverApiService.fetchRecoverySms(
            FetchRecoverySmsRequest(phone)
        ).requireSuccess()
    }

}
