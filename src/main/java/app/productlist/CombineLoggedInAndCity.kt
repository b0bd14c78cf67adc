/*
 * Pairs the logged-in flag with the city details, flag first, without checking either.
 */
package app.productlist

import ru.caldefen.domain.model.city.CityDetails

class CombineLoggedInAndCity {
    suspend operator fun invoke(
        logedIn: Boolean,
        cityDetails: CityDetails
    ): Pair<Boolean, CityDetails> = logedIn to cityDetails
}
