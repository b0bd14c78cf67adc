/*
 * Render state for the career view: the page URL, empty by default.
 */
package career.presentation

internal data class Model(
    val url: String = ""
)
