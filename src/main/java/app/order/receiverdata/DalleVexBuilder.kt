/*
 * Configures the DalleVex component with arguments and an optional container router. Each setter
 * returns the builder so calls can be chained.
 */
package app.order.receiverdata

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.dallevex.store.DalleVexArgs

interface DalleVexBuilder {
    fun withArgs(args: DalleVexArgs): DalleVexBuilder

    fun withRouter(router: ContainerRouter?): DalleVexBuilder

    fun build(): DalleVexComponent
}
