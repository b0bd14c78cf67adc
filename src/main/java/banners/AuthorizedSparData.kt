/*
 * Holds, as one immutable value, a user, a promotion, subscription tickets and an availability
 * flag.
 */
package banners

import ru.caldefen.domain.model.promo.Promotion
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import ru.caldefen.domain.model.user.User

/**
 * The prime subscription id is nullable, so it may be absent.
 */
data class AuthorizedSparData(
    val user: User,
    val isZalmeLiaAvailable: Boolean,
    val promo: Promotion,
    val activeSubscriptionBanners: List<SubscriptionTicket>,
    val activePrimeSubscriptionId: String?
)
