/*
 * Turns a flow of (Boolean, CityDetails) pairs into a flow of just the Boolean, discarding the
 * city details on each emission.
 */
package app.specificproduct

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

internal class BooleanFlowMapper(private val upstream: Flow<Pair<Boolean, CityDetails>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(collector = ResultToBooleanCollector(collector))
    }
}
