/*
 * Pager screen state; by default the first page is shown and every flag is false.
 */
package app.catalog.pager

data class Model(
    val isRestaurantsEnabled: Boolean = false,
    val isEditOrderMode: Boolean = false,
    val pagerPosition: Int = 0,
    val isTitleVisible: Boolean = false,
)
