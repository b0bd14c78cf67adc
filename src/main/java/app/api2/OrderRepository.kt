/*
 * Declares one suspend call that maps a Long order id to an SbpUrl.
 */
package app.api2

import app.payment.SbpUrl

interface OrderRepository {
    suspend fun getOrderStatus(orderId: Long): SbpUrl
}
