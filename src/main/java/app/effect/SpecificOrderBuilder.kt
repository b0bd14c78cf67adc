/*
 * Declares a fluent builder: each setter returns the builder for chaining, and build yields a
 * SpecificOrderComponent.
 */
package app.effect

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderArgs

public interface SpecificOrderBuilder {

    public fun setArgs(args: SpecificOrderArgs): SpecificOrderBuilder

    public fun setRouter(router: ContainerRouter): SpecificOrderBuilder

    public fun build(): SpecificOrderComponent
}
