/*
 * Holds Google Pay card network and card authentication method names as shared lists.
 */
package payment.googlepay

object GooglePayConstants {
    val cardNetworks = listOf<String>(
        "AMEX",
        "DISCOVER",
        "JCB",
        "MASTERCARD",
        "VISA"
    )
    val authMethods = listOf<String>("CRYPTOGRAM_3DS")
}
