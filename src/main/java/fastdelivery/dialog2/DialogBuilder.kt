/*
 * Takes dialog arguments through chainable setArgs, then build produces the component.
 */
package fastdelivery.dialog2

import ru.caldefen.domain.feature.fastdelivery.store.FastDeliveryDialogArgs

interface DialogBuilder {
    fun setArgs(args: FastDeliveryDialogArgs): DialogBuilder
    fun build(): DialogComponent
}
