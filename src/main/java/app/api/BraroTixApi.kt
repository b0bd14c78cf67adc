package app.api

import ru.caldefen.data.remote.request.braroTix.AddProductToListRequest
import ru.caldefen.data.remote.request.braroTix.CopyPurchaseListRequest
import ru.caldefen.data.remote.request.braroTix.CreatePurchaseListRequest
import ru.caldefen.data.remote.request.braroTix.DeletePurchaseListRequest
import ru.caldefen.data.remote.request.braroTix.PurchaseListDetailsRequest
import ru.caldefen.data.remote.request.braroTix.PurchasesListChangeStatusRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.purchasesLists.BraroTixDto
import ru.caldefen.data.remote.response.purchasesLists.CopyPurchaseListDto
import ru.caldefen.data.remote.response.purchasesLists.NewPurchaseListDto
import ru.caldefen.data.remote.response.purchasesLists.PurchaseListDetailsDto
import ru.caldefen.data.remote.response.purchasesLists.SharedPurchaseListDetailsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service for the user's purchase lists and the lists shared with them.
 */
interface BraroTixApi {

    @GET("lists/list/")
    suspend fun getLists(): BasicResponse<BraroTixDto>

    /**
     * The list with its products priced for the shop and delivery type in the request.
     */
    @POST("lists/details/")
    suspend fun getListDetails(@Body request: PurchaseListDetailsRequest): BasicResponse<PurchaseListDetailsDto>

    /**
     * A list another user shared, read by its id; it takes the same request as getListDetails.
     */
    @POST("lists/shared/")
    suspend fun getSharedListDetails(@Body request: PurchaseListDetailsRequest): BasicResponse<SharedPurchaseListDetailsDto>

    @POST("lists/create/")
    suspend fun createNewList(@Body request: CreatePurchaseListRequest): BasicResponse<NewPurchaseListDto>

    @POST("lists/copy/")
    suspend fun copyList(@Body request: CopyPurchaseListRequest): BasicResponse<CopyPurchaseListDto>

    @POST("lists/add/")
    suspend fun addProductToList(@Body request: AddProductToListRequest): BasicResponse<Unit>

    /**
     * Marks products bought or not; the reply is the whole list again.
     */
    @POST("lists/status/")
    suspend fun changeStatus(@Body request: PurchasesListChangeStatusRequest): BasicResponse<PurchaseListDetailsDto>

    @POST("lists/delete/")
    suspend fun deleteList(@Body request: DeletePurchaseListRequest): BasicResponse<Unit>

}
