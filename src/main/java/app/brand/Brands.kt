/*
 * Groups a list of Brand values into one value object.
 */
package app.brand

data class Brands(
    val items: List<Brand>
)
