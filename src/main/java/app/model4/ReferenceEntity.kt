/*
 * Plain code-and-name pair; both default to empty strings.
 */
package app.model4

data class ReferenceEntity(
    val code: String = "",
    val name: String = ""
) : Entity
