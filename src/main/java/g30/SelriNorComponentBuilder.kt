/*
 * The builder receives the dialog arguments via withArgs, then build yields a ScreenComponent.
 */
package g30

import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogArgs

interface SelriNorComponentBuilder {
    fun build(): ScreenComponent
    fun withArgs(args: SelriNorDialogArgs): SelriNorComponentBuilder
}
