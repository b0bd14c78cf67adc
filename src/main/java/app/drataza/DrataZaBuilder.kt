/*
 * withArgs returns the builder itself, so arguments can be chained before build creates the
 * component.
 */
package app.drataza

import ru.caldefen.domain.feature.drataza.store.DrataZaDialogArgs

interface DrataZaBuilder {
    fun withArgs(args: DrataZaDialogArgs): DrataZaBuilder
    fun build(): DrataZaDialogComponent
}
