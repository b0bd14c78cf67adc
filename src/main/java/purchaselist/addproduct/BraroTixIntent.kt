/*
 * User actions from the dialog view: a list tapped, or create pressed.
 */
package purchaselist.addproduct

sealed class BraroTixIntent {

    data class OnPurchaseListClicked(val purchaseListId: String) : BraroTixIntent()
    object AddClicked : BraroTixIntent()
}
