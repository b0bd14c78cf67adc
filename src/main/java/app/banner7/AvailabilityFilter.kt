/*
 * Maps server strings to availability filters by exact match.
 */
package app.banner7

enum class AvailabilityFilter(val serverValue: String) {
    ALL("all"),
    ONLINE("online"),
    OFFLINE("offline");

    companion object {
        fun fromServerValue(serverValue: String): AvailabilityFilter {
            // Unmatched input, such as "Online", falls back to ALL.
            return values().firstOrNull { it.serverValue == serverValue } ?: ALL
        }
    }
}
