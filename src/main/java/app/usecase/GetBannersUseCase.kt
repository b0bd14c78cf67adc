/*
 * Loads banners by first reading the stored user, then requesting delivery options for the given
 * city's region and name and the shop id, narrowed by that user's segments, and returns the result
 * unchanged.
 */
package app.usecase

import app.api2.DeliveryRepository
import app.api2.UserService
import app.banner6.Banners
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.city.CityDetails
import kotlinx.coroutines.CoroutineDispatcher

class GetBannersUseCase(
  private val bannerRemoteSource: DeliveryRepository,
  private val localSource: UserService,
  coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetBannersUseCase.Params, Banners>(coroutineDispatcher) {

  override suspend fun execute(parameters: Params): Banners {
    // This must run first because its segments feed the remote request.
    val user = localSource.getUser()

    return bannerRemoteSource.getDeliveryOptions(
      region = parameters.city.region,
      city = parameters.city.name,
      shopId = parameters.shopId,
      segments = user.segments
    )
  }

  data class Params(val city: CityDetails, val shopId: String)
}
