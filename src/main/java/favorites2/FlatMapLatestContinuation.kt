package favorites2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlatMapLatestContinuation(private val executor: FavoritesExecutor) {
    // Picks the flow to follow for the latest flag value and emits all of it.
    suspend operator fun invoke(collector: FlowCollector<Boolean>, it: Boolean) {
        collector.emitAll(
            if (it) {
                // When the flag is true, both city and login state are followed.
                MappedFlow(executor.getCityAndLoginFlow())
            } else {
                // When false, city changes are subscribed first, then only login state is emitted.
                executor.invokeSubscribeToCityChanges()
                executor.getLoginStateFlow()
            }
        )
    }
}
