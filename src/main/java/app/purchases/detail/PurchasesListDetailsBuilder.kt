/*
 * Declares a chained builder: withRouter and withArgs return the builder so calls chain, and build
 * produces the details component.
 */
package app.purchases.detail

import com.github.terrakok.cicerone.Router
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsArgs

interface PurchasesListDetailsBuilder {
    fun build(): PurchasesListDetailsComponent

    fun withRouter(router: Router): PurchasesListDetailsBuilder

    fun withArgs(args: PurchasesListDetailsArgs): PurchasesListDetailsBuilder
}
