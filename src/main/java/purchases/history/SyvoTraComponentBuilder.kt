/*
 * Builder contract for SyvoTraComponent: chain setRouter and setArgs, each returning the builder,
 * then call build.
 */
package purchases.history

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.syvoTra.store.SyvoTraArgs

interface SyvoTraComponentBuilder {
	fun setRouter(router: ContainerRouter): SyvoTraComponentBuilder
	fun setArgs(args: SyvoTraArgs): SyvoTraComponentBuilder
	fun build(): SyvoTraComponent
}
