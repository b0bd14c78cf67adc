package app.api

import ru.caldefen.data.remote.request.EvroTorEventRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service that records the recommendation events (views, taps, searches, orders).
 */
interface EvroTorEventsApiService {

    @POST("evrotor/event/")
    suspend fun sendEvent(@Body request: EvroTorEventRequest): BasicResponse<Unit>

}
