/*
 * Retrofit interface for location data: a GET lists cities, and two POSTs fetch one city's details
 * and its intervals, each selected by the request body. All replies come wrapped in BasicResponse.
 */
package app.api

import ru.caldefen.data.remote.request.GetCityDetailsRequest
import ru.caldefen.data.remote.request.GetIntervalsRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.city.CitiesDto
import ru.caldefen.data.remote.response.city.CityDetailsDto
import ru.caldefen.data.remote.response.interval.IntervalsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface GeoApi {

    @GET("geo/cities/")
    suspend fun getCities(): BasicResponse<CitiesDto>

    @POST("geo/city/")
    suspend fun getCityDetails(@Body request: GetCityDetailsRequest): BasicResponse<CityDetailsDto>

    @POST("geo/intervals/")
    suspend fun getIntervals(@Body request: GetIntervalsRequest): BasicResponse<IntervalsDto>

}
