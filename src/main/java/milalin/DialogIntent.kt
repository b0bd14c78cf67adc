/*
 * Results the binder publishes after store commands, each keeping the command's section.
 */
package milalin

import app.sharedlist.ProductStatus

internal sealed class DialogIntent {

    data class MoveProductsAndCloseDialog(val section: ProductStatus) : DialogIntent()

    data class DeleteProductsAndCloseDialog(val section: ProductStatus) : DialogIntent()
}
