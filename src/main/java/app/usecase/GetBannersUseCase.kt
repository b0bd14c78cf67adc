package app.usecase

import app.api2.DeliveryRepository
import app.api2.UserService
import app.banner6.Banners
import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.city.CityDetails
import vg.ylkuphrtab_2

class GetBannersUseCase(
  private val bannerRemoteSource: DeliveryRepository,
  private val localSource: UserService,
  coroutineDispatcher: ylkuphrtab_2
) : CoroutineUseCase<GetBannersUseCase.Params, Banners>(coroutineDispatcher) {

  /**
   * The stored user is read first so the request carries that user's segments.
   */
  override suspend fun doExecute(parameters: Params): Banners {
    val user = localSource.getUser()

    // Region and city name come from the city details; the shop id is passed through unchanged.
    return bannerRemoteSource.getDeliveryOptions(
      region = parameters.city.region,
      city = parameters.city.name,
      shopId = parameters.shopId,
      userSegments = user.segments
    )
  }

  data class Params(val city: CityDetails, val shopId: String)
}
