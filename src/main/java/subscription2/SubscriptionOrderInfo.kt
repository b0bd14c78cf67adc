/*
 * Both fields have defaults, so it can be built without arguments.
 */
package subscription2

data class SubscriptionOrderInfo(
    val id: String = "",
    val needVerify: Boolean = false
)
