/*
 * Plain value type for one brand, with empty-string defaults and a nullable pic.
 */
package app.brand

data class Brand(
    val code: String = "",
    val name: String = "",
    val pic: String? = null
)
