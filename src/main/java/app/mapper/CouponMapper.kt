package app.mapper

import app.bridge.DateFormatter
import java.time.format.DateTimeFormatter
import ru.caldefen.data.remote.response.coupon.CouponDto
import ru.caldefen.data.remote.response.coupon.CouponGroupsDto
import ru.caldefen.data.remote.response.coupon.CouponHintDto
import ru.caldefen.data.remote.response.coupon.CouponsDto
import ru.caldefen.domain.model.coupons.CouponCategoryDomain
import ru.caldefen.domain.model.coupons.CouponDomain
import ru.caldefen.domain.model.coupons.CouponHintDomain

/**
 * Maps coupon group responses into domain categories; the public entry point is toCategories.
 */
class CouponMapper(private val dateUtils: DateFormatter) {

    /**
     * Coupon end dates arrive as text in this day-first pattern, for example "31.12.2024
     * 23:59:59".
     */
    private val couponDateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")

    private fun CouponHintDto.toCouponHintDomain() = CouponHintDomain(
        title = this.title,
        color = this.color
    )

    private fun CouponsDto.toCategoryDomain() = CouponCategoryDomain(
        name = this.title,
        coupons = this.coupons.map { it.toCouponDomain() }
    )

    private fun CouponDto.toCouponDomain(): CouponDomain {
        // Only the date part is kept, so a coupon ending at 23:59:59 keeps that calendar day. If
        // parseDateTime yields null, expiredDate stays null instead of failing the whole mapping.
        val endDate =
            dateUtils.parseDateTime(dateTo, couponDateFormatter)?.toLocalDate()
        return CouponDomain(
            id = id,
            title = title,
            description = desc,
            image = image,
            firstColor = color,
            promoCode = coupon,
            expiredDate = endDate,
            until = expiredDate,
            isHot = isHot,
            hints = hints.map { it.toCouponHintDomain() },
            // a coupon counts as viewed when the dto carries a non-blank read time
            viewed = readAt.isNotBlank(),
            buttonText = button,
            action = action,
            reference = reference
        )
    }

    private fun CouponGroupsDto.toCategoriesDomain() = groups.map { it.toCategoryDomain() }

    fun toCategories(dto: CouponGroupsDto) = dto.toCategoriesDomain()
}
