package app.miridor

import ru.caldefen.domain.model.city.CityDetails

/**
 * Suspend signature lets it serve as a combine transform; the flag comes first, the city second.
 */
typealias CombinedLatestLoggedInAndCity = suspend (Boolean, CityDetails) -> Pair<Boolean, CityDetails>

// Pairs the logged-in flag with the city.
internal val combinedLatestLoggedInAndCity: CombinedLatestLoggedInAndCity =
    { loggedIn, city -> loggedIn to city }
