/*
 * Chained setters take an optional container router and CatalogArgs, and build() then produces a
 * CatalogBinderBase.
 */
package productlist.ui

import app.navigation2.CommandRouter as ContainerRouter
import ru.caldefen.domain.feature.catalog.store.CatalogArgs

interface CatalogBinderBuilder {

  fun withContainerRouter(router: ContainerRouter?): CatalogBinderBuilder
  fun withArgs(args: CatalogArgs): CatalogBinderBuilder
  fun build(): CatalogBinderBase

}
