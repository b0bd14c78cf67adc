/*
 * Builder contract: pass the dialog arguments to setArgs, then build the Component.
 */
package app.rating.comment

import ru.caldefen.domain.feature.obririx.store.ObriRixDialogArgs

interface Builder {
    fun build(): Component

    fun setArgs(args: ObriRixDialogArgs): Builder
}
