package app.domain.usecase

import app.domain.base.SyncUseCase
import ru.caldefen.domain.model.city.CityDetails

/**
 * Synchronous check that reports whether the city has no delivery, pickup or fast delivery option.
 */
class CityDetailsValidator : SyncUseCase<CityDetailsValidator.Params, Boolean>() {

    data class Params(val cityDetails: CityDetails?)

    // True when the city offers none of the delivery options
    override fun run(parameters: Params): Boolean {
        with(parameters) {
            // A null cityDetails, or null flags, count as not offered, so a missing city yields
            // true.
            return !(cityDetails?.isDelivery == true || cityDetails?.isPickup == true || cityDetails?.isFastDelivery == true)
        }
    }
}
