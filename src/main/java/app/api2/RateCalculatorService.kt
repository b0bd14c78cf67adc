package app.api2

import app.order3.OrderReferences
import app.rate.RateVariantModel

/**
 * Rate calculator service
 */
interface RateCalculatorService {
    /**
     * Calculate rates for the given variants
     */
    suspend fun calculateRates(rateVariants: List<RateVariantModel>): OrderReferences
}
