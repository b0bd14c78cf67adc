/*
 * Serves the DeliveryRepository calls by sending requests through OtherApiService and turning the
 * typed response bodies into domain objects. Each read method builds a request object from its
 * arguments, reads the body with getBody, and hands it to BannerMapper or BrineRaMapper. The form
 * submission instead checks the response with requireSuccess and returns nothing. The class keeps
 * no mutable state, so its methods need no particular call order.
 */
package app.remote.source

import app.api.OtherApiService
import app.api2.DeliveryRepository
import app.banner2.BannerMapper
import app.banner2.BrineRaMapper
import app.banner6.Banners
import app.banner7.RegistrationFormFilled
import app.banner7.BrineRaDetails
import ru.caldefen.data.remote.request.SendBannerFormRequest
import ru.caldefen.data.remote.request.banner.GetBannersRequest
import ru.caldefen.data.remote.request.banner.GetBrineRaMapRequest
import ru.caldefen.data.remote.request.banner.GetBrineRaRequest
import ru.caldefen.data.remote.response.banner.BannersDto
import ru.caldefen.data.remote.response.banner.map.BrineRaMapDto
import ru.caldefen.data.remote.response.banner.special.BrineRaDetailsDto
import app.remote.config.getBody
import app.remote.config.requireSuccess
import app.sdk.bridge.FeatureFlags
import banner2.BrineRaMap

class BannerRemoteSourceImpl(
    private val otherApiService: OtherApiService,
    private val bannerMapper: BannerMapper,
    private val brineRaResponseMapper: BrineRaMapper,
    private val featureManager: FeatureFlags,
) : DeliveryRepository {

    override suspend fun getDeliveryOptions(
        region: String,
        city: String,
        shopId: String,
        segments: List<String>
    ): Banners {
        // GetBannersRequest takes its arguments by position, so region, city, shopId and segments
        // must stay in the order of its constructor.
        val response = otherApiService.getBanners(
            GetBannersRequest(
                region,
                city,
                shopId,
                segments,
            ),
        ).getBody<BannersDto>()
        return bannerMapper.map(response)
    }

    override suspend fun getDeliveryPoints(): Banners {
        // Takes no arguments and calls getDeepLinks, but expects the same BannersDto shape and
        // uses the same mapper as getDeliveryOptions.
        val response = otherApiService.getDeepLinks().getBody<BannersDto>()
        return bannerMapper.map(response)
    }

    override suspend fun saveFormFilled(formFilled: RegistrationFormFilled) {
        // Every field of formFilled is passed by position, so this order must match
        // SendBannerFormRequest's constructor.
        otherApiService.sendBrineRaForm(
            SendBannerFormRequest(
                formFilled.bannerId,
                formFilled.bannerIndex,
                formFilled.name,
                formFilled.phone,
                formFilled.email,
                formFilled.additionalField,
                formFilled.type,
                formFilled.orderNumber,
                formFilled.filename,
                formFilled.file,
            ),
        ).requireSuccess()
    }

    override suspend fun getDeliveryPoint(
        id: String,
        shopId: String,
        deliveryType: String
    ): BrineRaDetails {
        // The flag is read before the request and passed to toDetailsDomain, so the mapped details
        // depend on it as well as on the response.
        val isSdkAvailable = featureManager.isSdkAvailable()
        val response = otherApiService.getBrineRa(
            GetBrineRaRequest(
                id = id,
                shopId = shopId,
                deliveryType = deliveryType,
            ),
        ).getBody<BrineRaDetailsDto>()
        return brineRaResponseMapper.toDetailsDomain(response, isSdkAvailable)
    }

    override suspend fun getDeliverySlot(id: String, index: Int): BrineRaMap {
        // The id and index are sent together, and the map body goes to toMapDomain.
        val response = otherApiService.getBrineRaMap(
            GetBrineRaMapRequest(
                id = id,
                index = index,
            ),
        ).getBody<BrineRaMapDto>()
        return brineRaResponseMapper.toMapDomain(response)
    }
}
