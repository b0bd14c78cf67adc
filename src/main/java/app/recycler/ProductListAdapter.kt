/*
 * Gathers four delegates into one list adapter whose updates are diffed asynchronously with
 * IdentityDiffCallback. Each row is drawn by the delegate that accepts its item.
 */
package app.recycler

import app.cart.model.CartProductUiModel
import app.cart4.Availability
import app.list.diff.Identifiable
import app.list.diff.IdentityDiffCallback
import app.product.state.MeasureType
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

class ProductListAdapter(
    changeListener: (
        product: CartProductUiModel,
        newQuantity: Double,
        newMeasure: MeasureType,
        oldAvailability: Availability,
        hadUserInput: Boolean
    ) -> Unit
) : AsyncListDifferDelegationAdapter<Identifiable>(IdentityDiffCallback) {

    init {
        // No onDelete is passed, so taps on unavailable rows invoke no callback, and only the
        // delete listener reports changes.
        delegatesManager.addDelegate(createProductDelegate(changeListener = changeListener))
        delegatesManager.addDelegate(createAvailableProductDelegate(changeListener = changeListener))
        delegatesManager.addDelegate(createTextDelegate())
        delegatesManager.addDelegate(createDividerDelegate())
    }
}
