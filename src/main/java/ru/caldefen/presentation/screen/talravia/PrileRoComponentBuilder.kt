package ru.caldefen.presentation.screen.talravia

import ru.caldefen.domain.feature.talravia.store.PrileRoArgs

/**
 * Builds the weight product dialog's component for the product given in its args.
 */
interface PrileRoComponentBuilder {

    fun args(args: PrileRoArgs): PrileRoComponentBuilder

    fun build(): PrileRoComponent
}
