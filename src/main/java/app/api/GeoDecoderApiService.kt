package app.api

import ru.caldefen.data.remote.response.geocoder.GeoCoderDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Retrofit service for the geocoder; the whole address comes from AppConfig's geocode formats.
 */
interface GeoDecoderApiService {

    /**
     * The raw response is handed on, so the mapper sees the HTTP status as well as the body.
     */
    @GET
    suspend fun getGeocode(@Url url: String): Response<GeoCoderDto>

}
