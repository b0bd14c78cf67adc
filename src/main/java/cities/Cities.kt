/*
 * Wraps a list of City values, defaulting to an empty list.
 */
package cities

data class Cities(
    val items: List<City> = listOf()
)
