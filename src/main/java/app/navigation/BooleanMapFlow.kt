/*
 * Adapts a flow of login-flag and city-details pairs so that collectors receive only the Boolean
 * flag.
 */
package app.navigation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

// 6. Flow, который мапит Pair<Boolean, CityDetails> → Boolean
class BooleanMapFlow(
    private val source: Flow<Pair<Boolean, CityDetails>>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts a new collection of the source.
        source.collect(BooleanMapCollector(collector))
    }
}
