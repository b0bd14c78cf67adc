/*
 * Converts subscription responses into domain models. mapSubscriptions sends each ticket through
 * mapTicket, which in turn maps its conditions, products and blocks, while mapOrder and
 * mapCategories handle the order and category responses on their own. Dates are read with one
 * shared pattern, partly through the injected DateFormatter and partly with LocalDate.parse
 * directly. Nullable strings mostly become empty strings, and missing or unreadable start and end
 * dates fall back to the current date. The mapper holds only the immutable formatter, so its
 * methods can be called in any order.
 */
package app.mapper

import app.bridge.DateFormatter
import ru.caldefen.domain.model.subscription.SubscriptionBlockItem
import ru.caldefen.domain.model.subscription.SubscriptionCategory
import ru.caldefen.domain.model.subscription.SubscriptionCondition
import ru.caldefen.domain.model.subscription.SubscriptionProduct
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import ru.caldefen.domain.model.subscription.SubscriptionTicketBlock
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import ru.caldefen.data.remote.response.subscription.SubscriptionBlockItemDto
import ru.caldefen.data.remote.response.subscription.SubscriptionCategoriesDto
import ru.caldefen.data.remote.response.subscription.SubscriptionCategoryDto
import ru.caldefen.data.remote.response.subscription.SubscriptionConditionDto
import ru.caldefen.data.remote.response.subscription.SubscriptionOrderDto
import ru.caldefen.data.remote.response.subscription.SubscriptionProductDto
import ru.caldefen.data.remote.response.subscription.SubscriptionTicketBlocksDto
import ru.caldefen.data.remote.response.subscription.SubscriptionTicketDto
import ru.caldefen.data.remote.response.subscription.SubscriptionsDto
import subscription2.PrimeBannerType
import subscription2.PromoType
import subscription2.SubscriptionCategories
import subscription2.SubscriptionKind
import subscription2.SubscriptionModel
import subscription2.SubscriptionOrderInfo

class SubscriptionMapper(private val dateUtils: DateFormatter) {
    /**
     * Shared by readDate and calculateExpiredTime; the pattern carries a time part, which
     * LocalDate.parse drops because it keeps only the date.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")

    /**
     * The text goes into the field named desription. A null image becomes an empty string, though
     * mapTicket already drops conditions without an image.
     */
    private fun mapCondition(condition: SubscriptionConditionDto): SubscriptionCondition {
        return SubscriptionCondition(
            image = condition.image.orEmpty(),
            desription = condition.text
        )
    }

    private fun mapProduct(product: SubscriptionProductDto): SubscriptionProduct {
        return SubscriptionProduct(
            url = product.image.orEmpty(),
            name = product.name
        )
    }

    /**
     * A null action reaches PromoType.fromServerValue as an empty string, so that lookup, not this
     * mapper, decides what a missing action means.
     */
    private fun mapBlockItem(item: SubscriptionBlockItemDto): SubscriptionBlockItem {
        return SubscriptionBlockItem(
            text = item.text,
            image = item.image.orEmpty(),
            buttonText = item.buttonText.orEmpty(),
            action = PromoType.fromServerValue(item.action.orEmpty())
        )
    }

    private fun mapCategory(category: SubscriptionCategoryDto): SubscriptionCategory {
        return SubscriptionCategory(
            id = category.id,
            image = category.image,
            title = category.title,
            isSelected = category.isSelected
        )
    }

    // Active subscriptions expire on their expiration date, inactive ones count as expired today
    private fun calculateExpiredTime(dto: SubscriptionTicketDto): LocalDate {
        return if (dto.isSubscriptionActive) {
            // Unlike readDate there is no fallback here: an expirationDate that does not match
            // dateFormatter makes LocalDate.parse throw, and the exception ends the whole
            // mapSubscriptions call.
            LocalDate.parse(dto.expirationDate, dateFormatter)
        } else {
            LocalDate.now()
        }
    }

    /**
     * Conditions and products without an image are dropped before mapping. Start and end dates
     * that are missing or unreadable become today, and a null canChangeCategories becomes false.
     * Each block goes through mapTicketBlock.
     */
    private fun mapTicket(dto: SubscriptionTicketDto): SubscriptionTicket {
        return SubscriptionTicket(
            id = dto.id,
            name = dto.name,
            title = dto.title,
            subtitle = dto.subtitle,
            dashboardImage = dto.dashboardImage.orEmpty(),
            dashboardIcon = dto.dashboardIcon.orEmpty(),
            dashboardSubtitle = dto.dashboardSubtitle,
            image = dto.image.orEmpty(),
            gradientColorFirst = dto.firstColor,
            gradientColorSecond = dto.secondColor,
            conditions = dto.conditions.filter { it.image != null }.map(::mapCondition),
            products = dto.products.filter { it.image != null }.map(::mapProduct),
            description = dto.description,
            descriptionRemote = dto.detailedConditions,
            startDate = readDate(dto.startDate) ?: LocalDate.now(),
            endDate = readDate(dto.endDate) ?: LocalDate.now(),
            expiredDate = calculateExpiredTime(dto),
            expirationDays = dto.expirationDays,
            isSubscribe = dto.isSubscriptionActive,
            ticketPrice = dto.price,
            ticketType = SubscriptionKind.fromServerValue(dto.type),
            buyButtonText = dto.buttonText,
            buyButtonColor = dto.buttonColor,
            blocks = dto.blocks.map(::mapTicketBlock),
            isCategoriesSelected = dto.isCategoriesSelected,
            isCanChangeCategories = dto.canChangeCategories ?: false,
            displayInSubscriptionsBlock = dto.displayInSubscriptionsBlock
        )
    }

    /**
     * Returns null for a null value and for any exception from dateUtils.parseLocalDate, because
     * runCatching catches it; callers then choose the fallback.
     */
    private fun readDate(value: String?): LocalDate? =
        value?.let { runCatching { dateUtils.parseLocalDate(it, dateFormatter) }.getOrNull() }

    /**
     * Called by mapTicket for every block; a null items list yields an empty list, and each item
     * goes through mapBlockItem.
     */
    fun mapTicketBlock(block: SubscriptionTicketBlocksDto): SubscriptionTicketBlock {
        return SubscriptionTicketBlock(
            type = PrimeBannerType.fromServerValue(block.type),
            title = block.title,
            items = block.items?.map(::mapBlockItem).orEmpty(),
        )
    }

    /**
     * Entry point for ticket lists; tickets keep the order of dto.items and each one is mapped
     * independently.
     */
    fun mapSubscriptions(dto: SubscriptionsDto): SubscriptionModel {
        return SubscriptionModel(tickets = dto.items.map(::mapTicket))
    }

    fun mapOrder(dto: SubscriptionOrderDto): SubscriptionOrderInfo {
        // The fields are passed by position, so the SubscriptionOrderInfo constructor must keep id
        // first and needVerify second.
        return SubscriptionOrderInfo(dto.id, dto.needVerify)
    }

    /**
     * A missing title or description becomes an empty string; desc is exposed as description.
     */
    internal fun mapCategories(dto: SubscriptionCategoriesDto): SubscriptionCategories {
        return SubscriptionCategories(
            title = dto.title.orEmpty(),
            description = dto.desc.orEmpty(),
            isCanChange = dto.isCanChange,
            categories = dto.categories.map(::mapCategory)
        )
    }

    companion object
}
