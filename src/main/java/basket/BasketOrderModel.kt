/*
 * Order data whose defaults let it be built with no arguments.
 */
package basket

data class BasketOrderModel(
    val id: String = "",
    val isNeedPassport: Boolean = false,
    val isWalletPayNeedVerify: Boolean? = null
)
