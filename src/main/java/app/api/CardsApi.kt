/*
 * Retrofit interface for saved cards: the card list is a POST that takes no arguments, and
 * deleting a card returns the updated CardListDto.
 */
package app.api

import ru.caldefen.data.remote.request.card.DeleteCardRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.card.CardListDto
import retrofit2.http.Body
import retrofit2.http.POST

interface CardsApi {

    @POST("cards/list/")
    suspend fun getCards(): BasicResponse<CardListDto>

    @POST("cards/delete/")
    suspend fun deleteCard(@Body request: DeleteCardRequest): BasicResponse<CardListDto>

}
