/*
 * Declares delivery lookups: options for a region, city, shop and segment list, all points, one
 * point's details, and a slot by point id and Int index. It also saves a filled registration form.
 */
package app.api2

import app.banner6.Banners
import app.banner7.RegistrationFormFilled
import app.banner7.BrineRaDetails
import banner2.BrineRaMap

interface DeliveryRepository {

    suspend fun getDeliveryOptions(
        region: String,
        city: String,
        shopId: String,
        segments: List<String>,
    ): Banners

    suspend fun getDeliveryPoints(): Banners

    suspend fun saveFormFilled(formFilled: RegistrationFormFilled)

    suspend fun getDeliveryPoint(
        id: String,
        shopId: String,
        deliveryType: String,
    ): BrineRaDetails

    suspend fun getDeliverySlot(
        id: String,
        index: Int,
    ): BrineRaMap
}
