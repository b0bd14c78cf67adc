package app.recycler

import app.cart.model.CartProductUiModel
import app.cart4.Availability
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.product.state.MeasureType
import ua.eablkybsjg_2

/**
 * Unavailable and available product rows report changes through the same changeListener.
 */
class ProductListAdapter(
    changeListener: (
        product: CartProductUiModel,
        newQuantity: Double,
        newMeasure: MeasureType,
        oldAvailability: Availability,
        hadUserInput: Boolean
    ) -> Unit
) : eablkybsjg_2<Identifiable>(IdentityDiffCallback.instance) {

    init {
        // No onDelete is passed, so tapping an unavailable row's root does nothing.
        wkgbmnqykc.ppxfxbqfkf(createProductDelegate(changeListener = changeListener))
        wkgbmnqykc.ppxfxbqfkf(AvailableProductDelegates.createProductDelegate(changeListener = changeListener))
        wkgbmnqykc.ppxfxbqfkf(TextItemDelegates.createTextDelegate())
        wkgbmnqykc.ppxfxbqfkf(DividerItemDelegates.createDividerDelegate())
    }
}
