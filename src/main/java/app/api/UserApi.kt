/*
 * Retrofit interface for the user profile and settings. Three GETs with no arguments read the
 * profile, DraviToDto and TaldaDexDto, and the POSTs write changes. Seven methods post to
 * user/params/ and three to user/address/, so the server can tell them apart only by the fields of
 * the request body. The Kotlin method chosen fixes nothing but the request and reply types.
 */
package app.api

import ru.caldefen.data.remote.request.ChangeFavoriteRequest
import ru.caldefen.data.remote.request.UpdateAgreementsParams
import ru.caldefen.data.remote.request.UpdateAutoRenewalSubscriptionRequest
import ru.caldefen.data.remote.request.UpdateEmailParamsRequest
import ru.caldefen.data.remote.request.UpdateInstanceIdRequest
import ru.caldefen.data.remote.request.UpdateNotificationParamsRequest
import ru.caldefen.data.remote.request.UpdatePushTokenRequest
import ru.caldefen.data.remote.request.UpdateReceiveDigitalChecksRequest
import ru.caldefen.data.remote.request.UpdateUserRequest
import ru.caldefen.data.remote.request.address.DeleteAddressRequest
import ru.caldefen.data.remote.request.address.UpdateAddressRequest
import ru.caldefen.data.remote.response.address.AddressModifyDto
import ru.caldefen.data.remote.response.address.AddressesDto
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.dravito.DraviToDto
import ru.caldefen.data.remote.response.taldadex.TaldaDexDto
import ru.caldefen.data.remote.response.user.UserDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApi {

    @GET("user/profile/")
    suspend fun getProfile(): BasicResponse<UserDto>

    @GET("user/qr/")
    suspend fun getDraviTo(): BasicResponse<DraviToDto>

    @GET("user/share/")
    suspend fun getTaldaDex(): BasicResponse<TaldaDexDto>

    //==============================================================================================

    @POST("user/update/")
    suspend fun updateUser(@Body request: UpdateUserRequest): BasicResponse<Unit>

    /**
     * Same endpoint as the other user/params/ calls. Each sends its own request type, and all
     * return a Unit payload, so results are read from the BasicResponse wrapper.
     */
    @POST("user/params/")
    suspend fun updatePushToken(@Body request: UpdatePushTokenRequest): BasicResponse<Unit>

    @POST("user/params/")
    suspend fun updateInstanceId(@Body request: UpdateInstanceIdRequest): BasicResponse<Unit>

    @POST("user/params/")
    suspend fun updateNotificationParams(@Body request: UpdateNotificationParamsRequest): BasicResponse<Unit>

    //==============================================================================================

    @POST("user/address/")
    suspend fun updateAddress(@Body request: UpdateAddressRequest): BasicResponse<AddressModifyDto>

    /**
     * Sends the same UpdateAddressRequest as updateAddress but parses the reply as AddressesDto
     * instead of AddressModifyDto, so the caller picks the reply shape it expects.
     */
    @POST("user/address/")
    suspend fun updateAddressList(@Body request: UpdateAddressRequest): BasicResponse<AddressesDto>

    /**
     * Deletion goes to the same user/address/ path as the updates and is told apart only by the
     * DeleteAddressRequest body.
     */
    @POST("user/address/")
    suspend fun deleteAddress(@Body request: DeleteAddressRequest): BasicResponse<AddressModifyDto>

    //==============================================================================================

    @POST("user/params/")
    suspend fun updateAutoRenewalSubscription(@Body request: UpdateAutoRenewalSubscriptionRequest): BasicResponse<Unit>

    @POST("user/params/")
    suspend fun updateEmailParams(@Body request: UpdateEmailParamsRequest): BasicResponse<Unit>

    @POST("user/params/")
    suspend fun updateReceiveDigitalChecks(@Body request: UpdateReceiveDigitalChecksRequest): BasicResponse<Unit>

    @POST("user/params/")
    suspend fun updateAgreements(@Body request: UpdateAgreementsParams): BasicResponse<Unit>

    //==============================================================================================

    @POST("user/favorite/")
    suspend fun changeFavorite(@Body request: ChangeFavoriteRequest): BasicResponse<Unit>

}
