/*
 * Pairs subscription kinds with their parse strings.
 */
package subscription2

enum class SubscriptionKind(val serverValue: String) {
    COFFEE(serverValue = "coffee"),
    SPAR_PRIME(serverValue = "prime");

    companion object {
        fun fromServerValue(value: String): SubscriptionKind {
            // Unmatched input, such as "Prime", becomes COFFEE rather than an error.
            return SubscriptionKind.values().firstOrNull { it.serverValue == value } ?: COFFEE
        }
    }
}
