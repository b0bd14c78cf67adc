/*
 * Fluent builder: attach ObraVanDialogArgs with withArgs, then call build to get a DialogMarker.
 */
package obravan.ui

import ru.caldefen.domain.feature.obravan.store.ObraVanDialogArgs

interface DialogBuilder {
    fun withArgs(args: ObraVanDialogArgs): DialogBuilder

    fun build(): DialogMarker
}
