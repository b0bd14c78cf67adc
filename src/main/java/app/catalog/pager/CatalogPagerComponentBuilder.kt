/*
 * Fluent builder: withRouter and withArgs return the builder for chaining, then build yields the
 * pager component.
 */
package app.catalog.pager

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.catalog.store.CatalogArgs

interface CatalogPagerComponentBuilder {
    fun withRouter(router: ContainerRouter): CatalogPagerComponentBuilder
    fun withArgs(args: CatalogArgs): CatalogPagerComponentBuilder
    fun build(): CatalogPagerComponent
}
