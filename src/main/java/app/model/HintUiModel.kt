/*
 * Holds a hint's name with an optional color and description.
 */
package app.model

data class HintUiModel(
    val name: String,
    val color: String?,
    val description: String?
)
