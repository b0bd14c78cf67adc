/*
 * Reloads the view model whenever a CityDetails value is collected; the value itself is never
 * read, so every emission triggers a reload.
 */
package app.productlist

import ru.caldefen.domain.model.city.CityDetails
import kotlinx.coroutines.flow.FlowCollector

class CityChangeCollector(private val viewModel: ProductListViewModel) : FlowCollector<CityDetails> {
    override suspend fun emit(cityDetails: CityDetails) {
        onCityDetails(cityDetails)
    }

    private fun onCityDetails(cityDetails: CityDetails) {
        viewModel.reload()
    }
}
