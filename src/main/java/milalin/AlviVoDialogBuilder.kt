/*
 * Defines a builder that takes the dialog's section arguments and then produces its dialog
 * component.
 */
package milalin

import fastdelivery.dialog2.DialogComponent
import ru.caldefen.domain.feature.alviVoWithSection.store.PurchasesListActionsWithSectionDialogArgs

interface AlviVoDialogBuilder {

    fun withArgs(args: PurchasesListActionsWithSectionDialogArgs): AlviVoDialogBuilder

    fun build(): DialogComponent
}
