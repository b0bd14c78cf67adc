/*
 * Holds a city's id, short name and full name for display. Every field has a default, so
 * CityUiModel() needs no arguments.
 */
package app.ui.model

data class CityUiModel(
    val id: String = "",
    val name: String = "",
    val fullName: String = "",
)
