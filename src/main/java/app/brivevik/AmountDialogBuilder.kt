/*
 * Declares a fluent builder that takes product dialog arguments and returns an AmountDialogResult.
 */
package app.brivevik

import ru.caldefen.domain.feature.scan.amountproduct.store.QuareFenProductDialogArgs

interface AmountDialogBuilder {
    fun setArgs(args: QuareFenProductDialogArgs): AmountDialogBuilder

    fun build(): AmountDialogResult
}
