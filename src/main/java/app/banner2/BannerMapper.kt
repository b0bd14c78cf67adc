/*
 * Converts a BannersDto response into domain Banners and fills in defaults for missing fields. The
 * public map call walks down through groups to banners. Each group passes its code to its banners,
 * which store it and use it in resolveType. For each banner, the optional app-update entries are
 * mapped, and only the first one matching the running platform is kept. Null elements are dropped
 * from subtitle and app-update lists before mapping.
 */
package app.banner2

import app.banner6.AppUpdateData
import app.banner6.Banner
import app.banner6.BannerGroup
import app.banner6.BannerType
import app.banner6.Banners
import app.banner6.Subtitle
import app.banner6.findByNavigationLink
import ru.caldefen.data.remote.response.banner.AppUpdateDataDto
import ru.caldefen.data.remote.response.banner.BannerDto
import ru.caldefen.data.remote.response.banner.BannerGroupDto
import ru.caldefen.data.remote.response.banner.BannersDto
import ru.caldefen.data.remote.response.banner.SubtitleDto
import app.platform.CurrentPlatform
import app.platform.Platform
import app.update.UpdateVersion

class BannerMapper(
    private val semiVersionBuilder: UpdateVersion.UpdateVersionBuilder,
) {

    /**
     * When absent, hidePromocode defaults to true and isAdult to false, id, image and type become
     * empty strings, and sort becomes zero.
     */
    private fun mapBanner(
        dto: BannerDto,
        groupCode: String,
    ): Banner {
        return Banner(
            id = dto.id ?: "",
            sort = dto.sort ?: 0,
            image = dto.image ?: "",
            groupCode = groupCode,
            bannerType = resolveType(
                dto,
                groupCode,
            ),
            gradientFirstColor = dto.firstColor,
            gradientSecondColor = dto.secondColor,
            title = dto.title,
            text = dto.text,
            video = dto.video,
            subtitles = mapSubtitles(dto.subtitles.orEmpty().filterNotNull()),
            delay = dto.delay,
            buttonText = dto.buttonText,
            promocode = dto.promocode,
            hidePromocode = dto.hidePromocode ?: true,
            navigationLink = findByNavigationLink(dto.navigationLink),
            reference = dto.reference,
            type = dto.type ?: "",
            appUpdateData = findAppUpdate(dto),
            typeDeeplink = dto.typeDeeplink,
            isAdult = dto.isAdult ?: false
        )
    }

    /**
     * A null group list becomes an empty list, so the result never holds null groups.
     */
    private fun mapBanners(data: BannersDto): Banners {
        return Banners(
            bannerGroups = mapBannerGroups(data.bannerGroups) ?: emptyList(),
        )
    }

    /**
     * A missing version becomes UpdateVersion.getUndefined() without touching the builder, and a
     * missing store link becomes an empty string.
     */
    private fun mapAppUpdate(dto: AppUpdateDataDto): AppUpdateData {
        return AppUpdateData(
            platform = Platform.fromServerPlatform(resolveStore(dto)),
            version = dto.version?.let {
                semiVersionBuilder.withStringVersion(it).build()
            } ?: UpdateVersion.getUndefined(),
            storeLink = dto.storeLink ?: "",
        )
    }

    private fun mapBannerList(
        dto: List<BannerDto>,
        groupCode: String,
    ): List<Banner> {
        return dto.map {
            mapBanner(
                dto = it, groupCode = groupCode
            )
        }
    }

    private fun mapBannerGroup(
        dto: BannerGroupDto,
    ): BannerGroup {
        return BannerGroup(
            code = dto.code,
            name = dto.name,
            banners = mapBannerList(
                dto.banners, groupCode = dto.code
            ),
        )
    }

    private fun mapSubtitles(dto: List<SubtitleDto>): List<Subtitle> {
        return dto.map {
            mapSubtitle(
                dto = it
            )
        }
    }

    /**
     * Checks run in order and the first match wins, so a banner in the partners group is PARTNERS
     * even with a video. For example, type app_update with a video gives APP_UPDATE, and a video
     * plus a navigation link gives VIDEO.
     */
    private fun resolveType(
        dto: BannerDto,
        groupCode: String,
    ): BannerType {
        return when {
            groupCode == BANNER_PARTNERS -> BannerType.PARTNERS
            dto.type == APP_UPDATE -> BannerType.APP_UPDATE
            !dto.video.isNullOrEmpty() -> BannerType.VIDEO
            !dto.navigationLink.isNullOrEmpty() -> BannerType.NAV_LINK
            else -> BannerType.SIMPLE
        }
    }

    /**
     * Only "android" and "huawei" are mapped to store names; any other or null platform yields an
     * empty string.
     */
    private fun resolveStore(data: AppUpdateDataDto): String {
        return when (data.platform) {
            ANDROID -> "google"
            HUAWEI -> "huawei"
            else -> ""
        }
    }

    /**
     * Maps every entry, then returns the first whose platform equals CurrentPlatform.platform, or
     * null if none match or the list is absent.
     */
    private fun findAppUpdate(dto: BannerDto): AppUpdateData? {
        return mapAppUpdates(dto.appUpdateData.orEmpty().filterNotNull()).firstOrNull {
            it.platform == CurrentPlatform.platform
        }
    }

    private fun mapAppUpdates(dto: List<AppUpdateDataDto>): List<AppUpdateData> {
        return dto.map {
            mapAppUpdate(
                dto = it
            )
        }
    }

    private fun mapSubtitle(
        dto: SubtitleDto,
    ): Subtitle {
        return Subtitle(
            dto.title,
            dto.value,
        )
    }

    fun map(dto: BannersDto): Banners {
        return mapBanners(
            dto,
        )
    }

    /**
     * Keeps a null input as null so mapBanners can substitute the empty list.
     */
    private fun mapBannerGroups(dto: List<BannerGroupDto>?): List<BannerGroup>? {
        return dto?.map {
            mapBannerGroup(
                dto = it,
            )
        }
    }

    /**
     * Server strings compared against the platform, banner type and group code values.
     */
    internal companion object {
        private val ANDROID = "android"
        private val HUAWEI = "huawei"

        private val APP_UPDATE = "app_update"
        private val BANNER_PARTNERS = "partners"
    }
}
