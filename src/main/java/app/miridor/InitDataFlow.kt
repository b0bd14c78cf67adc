/*
 * Turns a flow of logged-in flag and city pairs into a flow of the flag alone. Collecting the
 * wrapper made by invoke collects the source and sends each pair to a collector that emits only
 * its first element, so each upstream pair yields exactly one Boolean.
 */
package app.miridor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

abstract class InitDataFlow : Flow<Boolean> {

    companion object {
        operator fun invoke(myLocationReducedStateFlow: Flow<Pair<Boolean, CityDetails>>): InitDataFlow =
            object :
                InitDataFlow() {
                override suspend fun collect(collector: FlowCollector<Boolean>) {
                    myLocationReducedStateFlow.collect(InitDataMapCollector(collector))
                }
            }
    }

    private class InitDataMapCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Pair<Boolean, CityDetails>> {

        /**
         * Suspends until the downstream collector has taken the flag, so a slow consumer also
         * slows the source flow.
         */
        override suspend fun emit(value: Pair<Boolean, CityDetails>) =
            collector.emit(value.first)
    }
}
