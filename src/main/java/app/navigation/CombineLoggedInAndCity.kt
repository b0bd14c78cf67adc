/*
 * Pairs the login flag with the city details, in that order.
 */
package app.navigation

import ru.caldefen.domain.model.city.CityDetails

// 3. Функция для combine
class CombineLoggedInAndCity {
    suspend fun combine(loggedIn: Boolean, details: CityDetails): Pair<Boolean, CityDetails> {
        return loggedIn to details
    }
}
