/*
 * Turns a promotion DTO into the domain Promotion through private extension functions.
 * mapPromotion is the public entry and delegates to toPromotion, which calls the nested converters
 * for dates, items, onboarding entries and sponsors. Many missing strings become empty strings,
 * and date strings are parsed with one fixed day-first pattern. A parse failure is reported to the
 * injected callback and gives a null date, so one bad date does not abort the whole mapping.
 */
package app.mapper

import ru.caldefen.data.remote.response.promo.PromotionDto
import ru.caldefen.domain.model.promo.Promotion
import app.sync.AuthCallback
import java.time.DateTimeException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class PromotionMapper(
    private val logger: AuthCallback
) {
    /**
     * The pattern is day, month and four-digit year, then 24-hour time with seconds; one formatter
     * is shared by the start and end parsing.
     */
    private val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")
    private fun PromotionDto.toPromotion(): Promotion {
        return Promotion(
            balance = balance,
            balanceFormat = balanceFormat,
            lastUpdatedBalance = lastUpdatedBalance.orEmpty(),
            type = Promotion.PromotionType.fromCode(type.orEmpty()),
            codePromo = codePromo,
            dashboardName = dashboardName,
            dashboardShortDescription = dashboardShortDescription,
            onboardings = onboardings.orEmpty()
                .map { it.toCyveLor() },
            promoName = promoName,
            shortDescription = shortDescription,
            fullDescription = fullDescription,
            productsText = productsText,
            commonRulesDescription = commonRulesDescription,
            promoSticker = promoSticker,
            promoStickers = promoStickers,
            imagePromo = imagePromo,
            color = color,
            colorNotActive = colorNotActive.orEmpty(),
            buttonText = buttonText.orEmpty(),
            expirationDate = expirationDate.toPromotionDate(),
            items = items.toPromotionItems(),
            showSponsors = showSponsors,
            sponsors = sponsors
                .map { it.toSponsorItem() }
        )
    }

    private fun PromotionDto.PromotionDateDto.toPromotionDate() = Promotion.PromotionDate(
        start = start.parseDateTime(),
        end = end.parseDateTime()
    )

    /**
     * An item without an id uses its name as its identifier, so two such items with the same name
     * end up with the same id.
     */
    private fun PromotionDto.PromotionItemDto.toPromotionItem() = Promotion.PromotionItem(
        id = id ?: name,
        name = name,
        price = price,
        oldPrice = oldPrice,
        unit = unit,
        description = description.orEmpty(),
        rewardText = rewardText,
        isOpen = isOpen ?: false,
        qrCode = qrCode,
        image = image,
        needs = needs
    )

    private fun PromotionDto.CyveLorDto.toCyveLor() = Promotion.CyveLor(
        title = title,
        description = description,
        order = order,
        image = image
    )

    private fun PromotionDto.SponsorDto.toSponsorItem() = Promotion.SponsorItem(
        code = code,
        name = name,
        pic = pic
    )

    private fun List<PromotionDto.PromotionItemDto>.toPromotionItems(): List<Promotion.PromotionItem> =
        this.map { it.toPromotionItem() }

    /**
     * An empty string yields null without parsing or logging. A non-empty string that does not
     * match dateFormatter raises a DateTimeException (DateTimeParseException is a subclass), which
     * is passed to logger.onCancel and turned into null.
     */
    private fun String.parseDateTime(): LocalDateTime? =
        this.takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    LocalDateTime.parse(it, dateFormatter)
                } catch (e: DateTimeException) {
                    logger.onCancel(e)
                    null
                }
            }

    fun mapPromotion(dto:PromotionDto): Promotion {
        return dto.toPromotion()
    }
}
