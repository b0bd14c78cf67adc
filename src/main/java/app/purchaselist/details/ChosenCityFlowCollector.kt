/*
 * Turns chosen-city emissions into reloads: each CityDetails triggers
 * executor.fetchPurchasesListDetails(), and the value itself is ignored.
 */
package app.purchaselist.details

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

internal class ChosenCityFlowCollector(private val executor: PurchaseListDetailsExecutor) : FlowCollector<CityDetails> {
    override suspend fun emit(value: CityDetails) {
        executor.fetchPurchasesListDetails()
    }
}
