/*
 * Retrofit interface for password recovery in two POSTs, one to recover/getsms/ and one to
 * recover/change/. Both return BasicResponse with a Unit payload, so the outcome is read from the
 * wrapper alone.
 */
package app.api

import ru.caldefen.data.remote.request.FetchRecoverySmsRequest
import ru.caldefen.data.remote.request.PasswordRecoveryRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PasswordRecoveryApi {

    @POST("recover/getsms/")
    suspend fun fetchRecoverySms(@Body request: FetchRecoverySmsRequest): BasicResponse<Unit>

    @POST("recover/change/")
    suspend fun changePassword(@Body request: PasswordRecoveryRequest): BasicResponse<Unit>

}
