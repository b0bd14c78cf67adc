package app.api

import ru.caldefen.data.remote.request.DeleteAccountConfirmRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.deleteaccount.FetchDeleteAccountSmsDto
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for deleting the account: request the SMS code, then confirm with it.
 */
interface DeleteAccountApiService {

    /**
     * POST with no body; the code goes to the signed-in user's phone.
     */
    @POST("user/delete/getsms/")
    suspend fun requestDeleteAccountSms(): BasicResponse<FetchDeleteAccountSmsDto>

    @POST("user/delete/confirm/")
    suspend fun confirmDeleteAccount(@Body request: DeleteAccountConfirmRequest): BasicResponse<Unit>

}
