/*
 * Pairs the login flag with city details unchanged, for example (true, details).
 */
package app.cart.executors

import ru.caldefen.domain.model.city.CityDetails

class CombinedLatestCityCoroutine(){
    suspend operator fun invoke(loggedIn: Boolean, cityDetails: CityDetails): Pair<Boolean, CityDetails>
        = loggedIn to cityDetails
}
