/*
 * Two-step contract: pass BrireRenArgs to withArgs, then call build to get the component.
 */
package app.payment.web

import ru.caldefen.domain.feature.brireren.store.BrireRenArgs

interface BrireRenBuilder {

    fun withArgs(args: BrireRenArgs): BrireRenBuilder

    fun build(): BrireRenComponent
}
