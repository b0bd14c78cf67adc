/*
 * Exposes a flow of flag-and-city pairs as a flag-only flow; each collect subscribes upstream anew
 * through MapCollector.
 */
package ru.caldefen.presentation.screen.brinera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

internal class MappedFlow(private val upstream: Flow<Pair<Boolean, CityDetails>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(MapCollector(collector))
    }
}
