/*
 * withArgs returns a builder so calls can chain, and build produces the component.
 */
package obvedex

import ru.caldefen.domain.feature.scanamountpartial.store.QuareFenProductPartialArgs

interface QuareFenProductPartialBuilder {
    fun build(): QuareFenProductPartialComponent
    fun withArgs(args: QuareFenProductPartialArgs): QuareFenProductPartialBuilder
}
