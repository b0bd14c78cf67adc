/*
 * Plain view data for the shop details dialog, filled from the store's state by the binder.
 */
package shopdetails.dialog2

data class Model(
    val dialogTitle: Int,
    val shopType: String,
    val shopAddress: String,
    val shopOpeningHours: String,
    val btnAcceptText: Int,
)
