package app.api2

import app.model.cart.SydaDorResponse
import app.model.cart.ZalmeLiaClearCartResponse
import app.model.order.ZalmeLiaOrderResponseModel
import app.model.session.ZalmeLiaStartSessionModel

/**
 * Product service
 */
interface ProductService {
    /**
     * Get product by article
     */
    suspend fun getProductByArticle(article: String): SydaDorResponse
    
    /**
     * Get product availability
     */
    suspend fun getProductAvailability(cityId: Long, shopId: Long): ZalmeLiaStartSessionModel
    
    /**
     * Get all products
     */
    suspend fun getProducts(): SydaDorResponse
    
    /**
     * Get product categories
     */
    suspend fun getProductCategories(): ZalmeLiaClearCartResponse
    
    /**
     * Get product by barcode
     */
    suspend fun getProductByBarcode(barcode: String, markCodes: List<String>?): SydaDorResponse
    
    /**
     * Get payment method
     */
    suspend fun getPaymentMethod(payment: String): ZalmeLiaOrderResponseModel
    
    /**
     * Check product stock
     */
    suspend fun checkProductStock(article: String, quantity: Double, markCodes: List<String>): SydaDorResponse
}
