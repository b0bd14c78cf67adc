package app.warning

import app.error2.CheckoutError
import ru.caldefen.data.remote.response.common.WarningDto

/**
 * Picks the warning an order edit reply shows when it carries several: an edit session that has
 * expired first, then the order limits, then an interval that is no longer available. Null when
 * none of these codes is present.
 */
class WarningSelector {

    fun select(warnings: List<WarningDto>): WarningDto? =
        PRIORITY.firstNotNullOfOrNull { code -> warnings.firstOrNull { it.code == code } }

    private companion object {
        val PRIORITY = listOf(
            CheckoutError.OrderEditExpired.code,
            CheckoutError.TpOverflowLimit.code,
            CheckoutError.TpSkuLimit.code,
            CheckoutError.IntervalNotAvailable.code,
        )
    }
}
