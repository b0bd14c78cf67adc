/*
 * Folds dialog effects into state, where a received promo product replaces the product field.
 */
package promodialog

import store2.Reducer
import ru.caldefen.domain.feature.obravan.store.ObraVanDialogStore

internal class ObraVanDialogReducer : Reducer<ObraVanDialogStore.State, ObraVanDialogStore.Effect> {
    override fun ObraVanDialogStore.State.reduce(result: ObraVanDialogStore.Effect): ObraVanDialogStore.State {
        return when (result) {
            is ObraVanDialogStore.Effect.PromoProductReceived -> {
                // The copy keeps qrCode and every other field as they were.
                copy(product = result.product)
            }
        }
    }
}
