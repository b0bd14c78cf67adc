/*
 * Builds the shared remaining time block, made of a title and a subtitle, for the subscription
 * banner, short header and detail header. createBanner picks a description string by subscription
 * kind and fills in the expiry date as day and month. The title comes from buildDayLeftText, which
 * colors text according to the remaining day count. The caller computes the day count, and the
 * caller may also set the color.
 */
package feature.subscription.mapper

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.subscription.ui.SubscriptionRemainingUiModel
import java.time.format.DateTimeFormatter
import ru.caldefen.domain.model.subscription.SubscriptionTicket
import subscription2.SubscriptionKind

/** Mapper: [SubscriptionTicket] → [SubscriptionRemainingUiModel].
 * Используется SubscriptionTicketBannerMapper, SubscriptionTicketShortMapper и SubscriptionTicketDetailMapper. */
class SubscriptionRemainingMapper(
    private val stringHelper: StringFormatter,
) {

    /** Текст об оставшихся днях; при трёх днях и меньше количество дней выделяется цветом. */
    private fun buildDayLeftText(
        dayLeft: Int,
        spanColor: Int
    ): SpannableString {
        // Zero days gets a separate last day string, and the whole text is colored.
        if (dayLeft == 0) {
            val startBorder = 0
            val leftText = stringHelper.formatWithArgs(ResourceIds.subscription_last_day)

            val spannableText = SpannableString(leftText)

            spannableText.setSpan(
                ForegroundColorSpan(spanColor),
                startBorder,
                spannableText.length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannableText
        } else {
            // The plural word for days and the plural word for remaining are looked up separately,
            // so each can agree with the count.
            val dayCountText = stringHelper.pluralSubscriptionDays(dayLeft)

            val dayText =
                stringHelper.formatWithArgs(ResourceIds.subscription_banner_day, dayLeft, dayCountText)

            val leftDayCountText = stringHelper.pluralSubscriptionLeft(dayLeft)

            val leftText = stringHelper.formatWithArgs(
                ResourceIds.subscription_banner_day_left, leftDayCountText, dayText
            )

            val spannableText = SpannableString(leftText)

            // Example: dayLeft 2 is colored and dayLeft 4 is not. Negative values also reach this
            // branch and get colored. The span covers only the last dayText.length characters, so
            // it marks the day phrase only when the resource template puts that phrase last.
            if (dayLeft <= 3) {
                spannableText.setSpan(
                    ForegroundColorSpan(spanColor),
                    spannableText.length - dayText.length,
                    spannableText.length,
                    SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return spannableText
        }
    }

    fun createBanner(
        ticket: SubscriptionTicket,
        dayLeft: Int,
        spanColor: Int = Color.RED,
    ): SubscriptionRemainingUiModel {
        // The when has no else branch, so a new SubscriptionKind value requires a new description
        // resource here before it compiles.
        val remainingDescriptionTextResId = when (ticket.ticketType) {
            SubscriptionKind.COFFEE -> ResourceIds.subscription_banner_description_body_coffee
            SubscriptionKind.SPAR_PRIME -> ResourceIds.subscription_banner_description_body_spar_prime
        }

        // Example: an expiry date of 5 March is shown as 05.03, with no year.
        val dateFormatter = DateTimeFormatter.ofPattern("dd.MM")

        return SubscriptionRemainingUiModel(
            title = buildDayLeftText(dayLeft, spanColor),
            subTitle = stringHelper.formatString(
                remainingDescriptionTextResId,
                ticket.expiredDate.format(dateFormatter)
            ),
        )
    }

    private companion object {
        const val SPAN_EXCLUSIVE_EXCLUSIVE = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    }
}
