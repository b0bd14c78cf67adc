/*
 * Immutable catalog section record with a nullable parent id and defaults for every field, so it
 * can be built with no arguments. The empty companion lets extensions be declared on it.
 */
package app.model4

data class CatalogSectionEntity(
    val id: String = "",
    val parentId: String? = null,
    val name: String = "",
    val pic: String = "",
    val icon: String = "",
    val image: String = "",
    val iconPng: String = "",
    val ageCheckedNeeded: Boolean = false,
    val showOnMain: Boolean = false,
    val sortMain: Int = 0) : Entity {

    companion object
}
