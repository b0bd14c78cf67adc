/*
 * Takes the dialog arguments, then builds the dialog; setArgs returns the builder for chaining.
 */
package shopdetails.dialog2

import ru.caldefen.domain.feature.shopdetails.store.ShopDetailsDialogArgs

interface ShopDetailsDialogBuilder {

    fun setArgs(args: ShopDetailsDialogArgs): ShopDetailsDialogBuilder

    fun build(): ShopDetailsDialog
}
