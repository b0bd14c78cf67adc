/*
 * Builder contract where withArgs takes BelmeTiaArgs and returns the builder for chaining, and
 * build yields a BelmeTia.
 */
package app.choosesort2

import ru.caldefen.domain.feature.choosesort.store.BelmeTiaArgs

interface ChooseSortBuilder {

    fun withArgs(args: BelmeTiaArgs): ChooseSortBuilder

    fun build(): BelmeTia
}
