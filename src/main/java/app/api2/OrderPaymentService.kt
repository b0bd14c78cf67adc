package app.api2

import payment3.OrderPaymentsModel

/**
 * Order payment service
 */
interface OrderPaymentService {
    /**
     * Pay order
     */
    suspend fun payOrder(orderId: String, payment: String?, change: String?)
    
    /**
     * Get payment result
     */
    suspend fun getPaymentResult(orderId: String, payment: String?, change: String?): OrderPaymentsModel
}
