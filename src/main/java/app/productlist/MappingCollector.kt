package app.productlist

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

// Forwards only the logged-in flag of each combined pair
class MappingCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Pair<Boolean, CityDetails>> {
    /**
     * Emits on the caller's collector, so downstream sees every pair, including repeated flags.
     */
    override suspend fun emit(value: Pair<Boolean, CityDetails>) {
        collector.emit(value.first)
    }
}
