/*
 * Pairs each category with a string value, and RESTAURANT carries "restaurants" as its
 * serverValue.
 */
package venue

enum class ServerCategory(val serverValue: String) {
    RESTAURANT("restaurants")
}
