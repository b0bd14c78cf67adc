package basket

import ru.caldefen.domain.model.common.Warning

/**
 * Every field is optional so a partially chosen delivery can be held; warning defaults to
 * Warning.Empty.EMPTY rather than null.
 */
data class CartParams(
    val cityId: String? = null,
    val shopId: String? = null,
    val addressId: Int? = null,
    val delivery: String? = null,
    val deliveryArea: String? = null,
    val partnerCode: String? = null,
    val isCartEmpty: Boolean = false,
    val isContainsIqos: Boolean = false,
    val warning: Warning = Warning.Empty.EMPTY
)
