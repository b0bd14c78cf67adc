/*
 * Fluent builder for MiriNexComponent: set a container router and screen args, then call build.
 */
package app.purchasehistory2

import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs
import app.navigation2.CommandRouter as ContainerRouter

interface MiriNexBuilder {
    fun withRouter(router: ContainerRouter): MiriNexBuilder

    fun withArgs(args: MiriNexArgs): MiriNexBuilder

    fun build(): MiriNexComponent
}
