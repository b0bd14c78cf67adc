/*
 * Pairs a logged-in flag with city details in the shape BooleanFlowMapper consumes.
 */
package app.specificproduct

import ru.caldefen.domain.model.city.CityDetails

internal class CombinedLoggedInCityLambda {

    suspend fun create(loggedInState: Boolean, cityDetails: CityDetails): Pair<Boolean, CityDetails> {
        return loggedInState to cityDetails
    }
}
