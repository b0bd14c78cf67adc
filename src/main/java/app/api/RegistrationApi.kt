/*
 * Retrofit interface for sign-up, where every call is a suspending POST whose reply comes wrapped
 * in BasicResponse. Register is the only call here whose reply is an AuthTokenDto. CheckPromo has
 * a Unit payload, so its outcome lives in the wrapper alone.
 */
package app.api

import ru.caldefen.data.remote.request.CheckPromoRequest
import ru.caldefen.data.remote.request.CheckRegistrationRequest
import ru.caldefen.data.remote.request.FetchSmsRequest
import ru.caldefen.data.remote.request.RegisterUserRequest
import ru.caldefen.data.remote.response.AuthTokenDto
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.registration.CheckRegistrationDto
import ru.caldefen.data.remote.response.registration.FetchSmsDto
import retrofit2.http.Body
import retrofit2.http.POST

interface RegistrationApi {

    @POST("reg/getsms/")
    suspend fun fetchSms(@Body request: FetchSmsRequest): BasicResponse<FetchSmsDto>

    @POST("reg/register/")
    suspend fun register(@Body request: RegisterUserRequest): BasicResponse<AuthTokenDto>

    @POST("reg/check/")
    suspend fun checkRegistration(@Body request: CheckRegistrationRequest): BasicResponse<CheckRegistrationDto>

    @POST("reg/checkpromo/")
    suspend fun checkPromo(@Body request: CheckPromoRequest): BasicResponse<Unit>

}
