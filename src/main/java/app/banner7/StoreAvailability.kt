/*
 * Pairs each store availability with its server string; IN_STORE uses "offline".
 */
package app.banner7

enum class StoreAvailability(val serverValue: String) {
    IN_STORE("offline"),
    ONLINE("online"),
    NONE("");
}
