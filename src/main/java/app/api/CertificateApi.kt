/*
 * Retrofit interface for certificates: a GET with no request body lists them, and a POST places an
 * order described by CertificateOrderRequest and returns CertificateOrderDto inside BasicResponse.
 */
package app.api

import ru.caldefen.data.remote.request.certificate.CertificateOrderRequest
import ru.caldefen.data.remote.response.base.BasicResponse
import ru.caldefen.data.remote.response.certificate.CertificateOrderDto
import ru.caldefen.data.remote.response.certificate.CertificatesDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CertificateApi {

    @GET("certificate/list/")
    suspend fun getCertificates(): BasicResponse<CertificatesDto>

    @POST("certificate/order/")
    suspend fun orderCertificate(@Body request: CertificateOrderRequest): BasicResponse<CertificateOrderDto>

}
