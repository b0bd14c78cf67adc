/*
 * Pairs a login flag with city details, flag first, through a suspending invoke that delegates to
 * result.
 */
package ru.caldefen.presentation.screen.brinera

import ru.caldefen.domain.model.city.CityDetails

internal class CombineLoggedInAndCity() {
    suspend operator fun invoke(isLoggedIn: Boolean, city: CityDetails): Pair<Boolean, CityDetails> {
        return result(isLoggedIn, city)
    }

    suspend fun result(
        isLoggedIn: Boolean,
        city: CityDetails
    ): Pair<Boolean, CityDetails> {
        return isLoggedIn to city
    }
}
