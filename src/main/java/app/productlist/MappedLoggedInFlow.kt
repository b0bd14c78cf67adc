/*
 * Exposes a pair flow as a flow of flags: each collect wraps the caller's collector in a
 * MappingCollector that drops the city.
 */
package app.productlist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

class MappedLoggedInFlow(
    private val loggedInFlow: Flow<Pair<Boolean, CityDetails>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        loggedInFlow.collect(MappingCollector(collector))
    }
}
