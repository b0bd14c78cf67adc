/*
 * Fetches Intervals for a city, delivery type and shop; the address id, delivery area and partner
 * code may be null.
 */
package app.api2

import app.intervals.Intervals

/**
 * Shop availability service
 */
interface ShopAvailabilityService {
    suspend fun getGalsaLix(
        cityId: String, deliveryType: String, shopId: String,
        addressId: Int?, deliveryArea: String?, partnerCode: String?
    ): Intervals
}
