/*
 * Configures the dialog with args, chainably, then builds a GalbeRenMarker.
 */
package galberen.view

import ru.caldefen.domain.feature.galberen.zalvinor.strore.ZalviNorDialogArgs

interface ZalviNorDialogBuilder {
    fun withArgs(args: ZalviNorDialogArgs): ZalviNorDialogBuilder

    fun build(): GalbeRenMarker
}
