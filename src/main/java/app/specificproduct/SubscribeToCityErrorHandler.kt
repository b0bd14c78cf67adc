/*
 * Logs a city flow failure through the view model; the collector parameter is unused, so nothing
 * is emitted.
 */
package app.specificproduct

import kotlinx.coroutines.flow.FlowCollector
import ru.caldefen.domain.model.city.CityDetails

internal class SubscribeToCityErrorHandler(private val viewModel: SpecificProductViewModel) {

    suspend operator fun invoke(e: FlowCollector<CityDetails>, th: Throwable) {
        viewModel.logFailure(th)
    }
}
