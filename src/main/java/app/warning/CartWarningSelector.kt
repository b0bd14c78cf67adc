package app.warning

import app.error2.CheckoutError
import ru.caldefen.data.remote.response.common.WarningDto

/**
 * Picks the warning a cart, purchase or retry reply shows when it carries several: the order
 * limits first (they stop the checkout), then an interval that is no longer available, then a
 * missing partner or delivery address. Null when none of these codes is present.
 */
class CartWarningSelector {

    fun select(warnings: List<WarningDto>): WarningDto? =
        PRIORITY.firstNotNullOfOrNull { code -> warnings.firstOrNull { it.code == code } }

    private companion object {
        val PRIORITY = listOf(
            CheckoutError.TpOverflowLimit.code,
            CheckoutError.TpSkuLimit.code,
            CheckoutError.IntervalNotAvailable.code,
            CheckoutError.PartnerNotFound.code,
            CheckoutError.NoDeliveryAddress.code,
        )
    }
}
