package app.api2

import ru.caldefen.domain.model.promo.Promotion

/**
 * Promotion service
 */
interface PromotionService {
    /**
     * Get promotion by ID
     */
    suspend fun getPromotion(withOnboarding: Boolean, itemId: String?): Promotion
}
