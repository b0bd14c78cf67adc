/*
 * Builder contract where withArgs takes RenroNixDialogArgs and returns the builder for chaining,
 * and build yields a RenroNixDialog.
 */
package renronix

import ru.caldefen.domain.feature.renronix.store.RenroNixDialogArgs

interface RenroNixBuilder {

    fun withArgs(args: RenroNixDialogArgs): RenroNixBuilder

    fun build(): RenroNixDialog
}
