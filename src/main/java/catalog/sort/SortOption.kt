/*
 * Catalog sort choices, each carrying the string value it stands for.
 */
package catalog.sort

enum class SortOption(val value: String) {
    POPULAR("popular"),
    PRICE_ASC("price-asc"),
    PRICE_DESC("price-desc"),
    RATING("rating")
}
