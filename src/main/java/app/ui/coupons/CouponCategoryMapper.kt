/*
 * Turns domain coupon categories into the flat list of rows the coupon screen shows. Each category
 * contributes a header row followed by its coupons, and one info header and one info text row are
 * appended after all categories; an empty input yields only the EmptyList marker. Headers and the
 * info text are styled with spans on a SpannableStringBuilder and then frozen into a
 * SpannedString. The Context supplies the strings, dimensions and font used throughout.
 */
package app.ui.coupons

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import androidx.core.content.res.ResourcesCompat
import app.deeplink.TypefaceSpan
import app.di2.AttrIds
import app.di2.Dimen
import app.di2.FontResources
import app.di2.ResourceIds
import coupon.CouponHintUiModel
import coupon.CouponItem
import fe.Mapper
import ru.caldefen.domain.model.coupons.CouponCategoryDomain
import ru.caldefen.domain.model.coupons.CouponDomain
import ru.caldefen.domain.model.coupons.CouponHintDomain

internal class CouponCategoryMapper(
    private val context: Context
) : Mapper<List<CouponCategoryDomain>, List<CouponItem>> {

    /**
     * Built once per mapper and shared by every header's typeface span.
     */
    private val boldTypeface =
        Typeface.create(ResourcesCompat.getFont(context, FontResources.cera_round_bold), Typeface.BOLD)


    override fun invoke(categories: List<CouponCategoryDomain>): List<CouponItem> {
        // Empty input gets no info rows either. For example, categories with 2 and 1 coupons give
        // header, coupon, coupon, header, coupon, info header, info text: seven items.
        return if (categories.isEmpty()) {
            listOf(CouponItem.EmptyList)
        } else {
            categories.flatMap { category ->
                listOf(buildHeaderText(category.name))
                    .plus(category.coupons.map { mapCoupon(it) })
            }
                .plus(buildInfoItems())
        }
    }

    private fun buildHeaderText(text: String): CouponItem.Header {
        val header = SpannableStringBuilder().apply {
            val spans = arrayOf(TypefaceSpan(boldTypeface),
                                AbsoluteSizeSpan(context.resources.getDimensionPixelSize(
                                    Dimen.coupon_header_text_size)))
            // Start offset, 0 on the fresh builder, taken before append so each span covers
            // exactly the appended text.
            val len = this.length
            append(text)
            spans.forEach {
                setSpan(it, len, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }

        // Freezes the styled text into an immutable SpannedString.
        return CouponItem.Header(SpannedString(header))
    }

    private fun buildInfoText(): CouponItem.Info {
        val info = SpannableStringBuilder().apply {
            val span = AbsoluteSizeSpan(context.resources.getDimensionPixelSize(
                Dimen.coupon_info_text_size))
            val len = this.length
            append(context.getString(ResourceIds.coupons_info_text))
            setSpan(span, len, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        return CouponItem.Info(SpannedString(info))
    }

    private fun buildInfoItems(): List<CouponItem> {
        return listOf(buildHeaderText(context.getString(ResourceIds.coupons_info_header)), buildInfoText())
    }

    private fun mapCoupon(couponDomain: CouponDomain): CouponItem.Coupon {
        return CouponItem.Coupon(
            itemId = couponDomain.id,
            title = couponDomain.title,
            description = couponDomain.description,
            expiredDate = couponDomain.expiredDate?.let {
                // Only the presence of expiredDate is tested, while the shown text is formatted
                // from until; a null expiredDate yields the no-restrictions string instead.
                context.getString(ResourceIds.coupon_expired_date_template, couponDomain.until)
            } ?: context.getString(
                ResourceIds.with_no_restrictions),
            // A hot coupon shows its date in the highlight colour.
            expiredDateColorAttr = when (couponDomain.isHot) {
                true -> AttrIds.colorSecondary
                false -> AttrIds.colorTextStaticBlack1
            },
            promoCode = couponDomain.promoCode,
            backgroundColor = Color.parseColor(couponDomain.firstColor),
            imageUrl = couponDomain.image,
            hints = couponDomain.hints.map { mapHint(it) },
            viewed = couponDomain.viewed,
            buttonText = couponDomain.buttonText,
            action = couponDomain.action,
            reference = couponDomain.reference,
        )
    }

    private fun mapHint(hintDomain: CouponHintDomain): CouponHintUiModel {
        // A missing hint title becomes an empty string; the colour passes through unchanged.
        return CouponHintUiModel(
            title = hintDomain.title ?: "",
            color = hintDomain.color
        )
    }
}
