/*
 * Plain record of string fields, all empty by default, that implements no interface.
 */
package app.model4

data class HintEntity(
    val id: String = "",
    val code: String = "",
    val name: String = "",
    val color: String = "",
    val description: String = "",
)
