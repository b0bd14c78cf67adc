/*
 * Turns numbers, counts and files into display text for Android views: prices, quantities,
 * weights, discounts, plural labels, stripped HTML fragments and Base64 file payloads, plus input
 * masks for phone and card fields. Strings and plural forms are read through the injected Context,
 * and numbers are written by the lazily built DecimalFormat fields, which all use a comma as the
 * decimal separator except oneDigitDotFormatter. The spannable price methods split priceFormatter
 * output at that comma and rebuild it with spans, so they depend on priceFormatter keeping the
 * comma. The logger is used only when a typed number fails to parse, and the companion slot arrays
 * are static mask definitions that do not touch the Context.
 */
package app.deeplink

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.util.Base64

import androidx.core.content.res.ResourcesCompat

import app.di2.FontResources
import app.di2.PluralResources
import app.di2.ResourceIds
import app.error2.EncodedFile
import app.product.state.MeasureType
import app.sync.AuthCallback

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.roundToInt

import ru.caldefen.domain.exception.FileSizeException
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.slots.Slot

/**
 * Class for formatting string into different kinds
 * Use it for formatting strings with resources
 */
class StringFormatter (
    private val context: Context,
    private val logger: AuthCallback
){

    /**
     * Accepts an optional leading plus followed by 10 to 13 digits and nothing else, so
     * "+79991234567" matches while spaces, brackets or dashes from the mask make the match fail.
     */
    private val PHONE_REGEX = Regex("^[+]?[0-9]{10,13}$")
    /**
     * Removes every opening and closing p tag wherever it appears, not only at the ends, so
     * "<p>a</p><p>b</p>" becomes "ab"; a tag with attributes such as a class is not matched.
     */
    private val HTML_P_TAG_REGEX = Regex("</?p>")
    /**
     * Matches one or more newline characters only at the end of the input, so inner line breaks
     * are kept.
     */
    private val TRAILING_NEW_LINE_REGEX = Regex("\n+$")

    /**
     * Each formatter is built on first access and then shared by every caller of this object.
     * DecimalFormat is not synchronized, so these instances should not be used from several
     * threads at once. None of the shown patterns contains a grouping comma, so the space grouping
     * separator never appears in their output.
     */
    val priceFormatter: DecimalFormat by lazy { createCommaFormatter("0.00") }
    /**
     * With "#.###" whole numbers lose their fraction and at most three decimals are kept, so 2.0
     * gives "2" and 2.25 gives "2,25".
     */
    val quantityFormatter: DecimalFormat by lazy { createCommaFormatter("#.###") }
    val integerFormatter: DecimalFormat by lazy { createCommaFormatter("0") }
    val countFormatter: DecimalFormat by lazy { createCommaFormatter("0") }
    val balanceFormatter: DecimalFormat by lazy { createCommaFormatter("0.00") }
    /**
     * This is the only formatter with a dot separator, so 4.56 gives "4.6" while
     * oneDecimalFormatter gives "4,6".
     */
    val oneDigitDotFormatter: DecimalFormat by lazy { createDotFormatter("0.0") }
    val twoDecimalFormatter: DecimalFormat by lazy { createCommaFormatter("0.00") }
    val oneDecimalFormatter: DecimalFormat by lazy { createCommaFormatter("0.0") }
    /**
     * "0.##" drops zero decimals, so 3.0 gives "3" and 2.5 gives "2,5"; it is used only by
     * formatPurchaseBonuses.
     */
    private val optionalDecimalFormatter: DecimalFormat by lazy { createCommaFormatter("0.##") }
    val ratioFormatter: DecimalFormat by lazy { createCommaFormatter("#.#") }
    /**
     * Both gender strings are read from resources once, on first access, and then cached.
     */
    val maleGender: String by lazy { context.getString(ResourceIds.male_gender_russian) }
    val femaleGender: String by lazy { context.getString(ResourceIds.female_gender_russian) }

    /**
     * Formatter with comma as decimal separator and space as grouping separator
     */
    private fun createCommaFormatter(pattern: String): DecimalFormat {
        // The DecimalFormatSymbols() constructor starts from the default locale, and only the two
        // separators are then overridden, so other symbols such as the minus sign still follow
        // that locale.
        val format = DecimalFormat(pattern)
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = ' '
        format.decimalFormatSymbols = symbols
        return format
    }

    /**
     * Formatter with dot as decimal separator and space as grouping separator
     */
    private fun createDotFormatter(pattern: String): DecimalFormat {
        // Mirrors createCommaFormatter, and the decimal separator is the only difference.
        val format = DecimalFormat(pattern)
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        symbols.groupingSeparator = ' '
        format.decimalFormatSymbols = symbols
        return format
    }

    /**
     * Throws from the resources if stringRes is not a string id.
     */
    fun getResourceString(stringRes: Int): String = context.resources.getString(stringRes)
    /**
     * The string arguments are spread into the resource's format placeholders in order.
     */
    fun formatResource(stringRes: Int, vararg formatArgs: String): String = context.resources.getString(stringRes, *formatArgs)
    fun formatString(format: Int, param: String): String = context.getString(format, param)
    /**
     * Accept variable number of arguments.
     * Use [formatString] for a single argument.
     */
    fun formatWithArgs(resId: Int, vararg params: Any): String = context.getString(resId, *params)
    /**
     * The number fills the first placeholder and the matching plural word from pluralStickersText
     * fills the second, so both stay in agreement.
     */
    fun formatStickersBalance(balance: Int): String = context.getString(
        ResourceIds.format_your_stickers_balance,
        balance,
        pluralStickersText(balance)
    )
    /**
     * The number is converted to a String before formatting, so the resource placeholder receives
     * text rather than an integer.
     */
    fun formatVariant(value: Int): String = context.resources.getString(ResourceIds.format_variant, value.toString())


    /**
     * Format delivery price, free text when delivery is zero
     */
    fun formatDeliveryPrice(delivery: Double): String =
        if (delivery == 0.0)
            /**
             * Only an exact zero, including -0.0, gives the free text; 0.001 still goes through
             * priceFormatter and shows as "0,00".
             */
            context.getString(ResourceIds.free)
        else
            formatString(
                ResourceIds.price_with_currency_format,
                priceFormatter.format(delivery)
            )

    /**
     * Builds the same layout as formatPriceWithSuperscript, with a bold font resource applied to
     * the integer, fraction and currency parts and without bold style on the currency. For 1234.5
     * with "₽" the text is "1234", then "50" raised and shrunk to 0.6, then the currency scaled by
     * currencyLowerProportion. The comma itself is dropped by the split.
     */
    fun formatPriceSpannable(
        price: Double,
        currency: String = "₽",
        currencyLowerProportion: Float = 0.65F,
        measure: String = ""
    ): Spannable {
        // The font resource is loaded again on every call, and the resulting typeface is shared by
        // the three parts below.
        val font = Typeface.create(
            ResourcesCompat.getFont(
                context,
                FontResources.cera_round_bold
            ),
            Typeface.NORMAL
        )

        // The price is split on the comma that priceFormatter uses as its decimal separator; with
        // pattern "0.00" the result always has two parts, e.g. 1234.5 gives "1234,50", which
        // splits into "1234" and "50".
        val formattedPrice = priceFormatter
            .format(price)
            .split(",")

        // A value with no comma in its formatted form, such as Double.NaN, yields a single part,
        // so floatPart is null and the plain price.toString() fallback is returned.
        val intPart = formattedPrice.firstOrNull()
        val floatPart = formattedPrice.getOrNull(1)

        return if (intPart != null && floatPart != null) {

            val intPartTextSpannable = SpannableString(intPart).apply {
                setSpan(
                    TypefaceSpan(font),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            val floatPartTextSpannable = SpannableString(floatPart).apply {
                setSpan(
                    SuperscriptSpan(),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    TypefaceSpan(font),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(0.6F),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // An empty currency or measure becomes an empty string, so appending it adds nothing
            // and the builder keeps only the number parts.
            val currencySpannable = if (currency.isNotEmpty()) {
                SpannableString(currency).apply {
                    setSpan(
                        TypefaceSpan(font),
                        0, length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(currencyLowerProportion),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } as CharSequence
            } else {
                ""
            }
            // The measure suffix gets a fixed color, a 0.65 size and normal style, independent of
            // currencyLowerProportion.
            val measureSpannable = if (measure.isNotEmpty()) {
                SpannableString(measure).apply {
                    setSpan(
                        ForegroundColorSpan(0xFFA6A6A6.toInt()),
                        0, length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(0.65F),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } as CharSequence
            } else {
                ""
            }

            // Parts are appended in a fixed order: integer, fraction, currency, measure. Each
            // part's spans cover only its own text.
            SpannableStringBuilder(intPartTextSpannable)
                .append(floatPartTextSpannable)
                .append(currencySpannable)
                .append(measureSpannable)
        } else {
            SpannableString(price.toString())
        }
    }
    /**
     * The weight is taken as kilograms and rounded to whole grams, so 0.1234 becomes "123" and
     * 0.0005 rounds up to "1".
     */
    fun formatWeightGram(weight: Double): String {
        val weightGramsRounded = (weight * 1_000).roundToInt()
        return context.getString(ResourceIds.avg_weight_gram_format, weightGramsRounded.toString())
    }

    /**
     * Commas become dots and surrounding whitespace and control characters are trimmed before
     * parsing, so " 12,5 " gives 12.5. Empty text, a null input (turned into "null" by toString)
     * or a grouped value with an inner space such as "1 234,5" throws NumberFormatException. That
     * exception is logged and defaultValue is returned.
     */
    fun parseLocalizedNumber(editable: CharSequence?, defaultValue: Double): Double {
        return try {
            editable
                .toString()
                .replace(',', '.')
                .trim { it <= ' ' }
                .toDouble()
        } catch (e: NumberFormatException) {
            logger.onCancel(e)
            defaultValue
        }
    }

    /**
     * The count selects the plural form and also fills the form's placeholder.
     */
    fun pluralReviews(value: Int): String {
        return context.resources.getQuantityString(
            PluralResources.plural_reviews,
            value, value
        )
    }

    fun getStringArray(arrayRes: Int): Array<out String> {
        return context.resources.getStringArray(arrayRes)
    }

    /**
     * Correctly format price to string with comma
     * Like this: 109.8 => 109,80
     *
     * If appendSpace enabled price => 109,80 + " "
     * If appendRuble enabled price => 109,80 + "₽"
     * if both enabled price => 109,80 + " ₽"
     */
    fun formatPriceWithOptions(price: Double, appendSpace: Boolean = false, appendRuble: Boolean = true): String {
        // With the default flags 109.8 gives "109,80₽", and with appendSpace set it gives "109,80
        // ₽".
        return StringBuilder(priceFormatter.format(price))
            .apply {
                if (appendSpace)
                    append(" ")
                if (appendRuble) {
                    append("₽")
                }
            }
            .toString()
    }
    /**
     * Correctly format price to string with comma at Spannable
     * Like this: 109.8 => 109,80
     *
     */
    fun formatPriceWithSuperscript(
        price: Double,
        currency: String = "₽",
        currencyLowerProportion: Float = 0.65F,
        measure: String = ""
    ): Spannable {

        // Same split and fallback as formatPriceSpannable: the comma from priceFormatter separates
        // the integer and fraction parts, and a result without a comma falls back to
        // price.toString().
        val formattedPrice = priceFormatter
            .format(price)
            .split(",")

        val intPart = formattedPrice.firstOrNull()
        val floatPart = formattedPrice.getOrNull(1)

        return if (intPart != null && floatPart != null) {

            // The integer part carries no spans, so it keeps the style of the view it is placed
            // in.
            val intPartTextSpannable = SpannableString(intPart)
            val floatPartTextSpannable = SpannableString(floatPart).apply {
                setSpan(
                    SuperscriptSpan(),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    RelativeSizeSpan(0.6F),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // Here the currency is bold as well as scaled, unlike in formatPriceSpannable.
            val currencySpannable = if (currency.isNotEmpty()) {
                SpannableString(currency).apply {
                    setSpan(
                        RelativeSizeSpan(currencyLowerProportion),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } as CharSequence
            } else {
                ""
            }
            val measureSpannable = if (measure.isNotEmpty()) {
                SpannableString(measure).apply {
                    setSpan(
                        ForegroundColorSpan(0xFFA6A6A6.toInt()),
                        0, length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        RelativeSizeSpan(0.65F),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.NORMAL),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } as CharSequence
            } else {
                ""
            }

            SpannableStringBuilder(intPartTextSpannable)
                .append(floatPartTextSpannable)
                .append(currencySpannable)
                .append(measureSpannable)
        } else {
            SpannableString(price.toString())
        }
    }

    /**
     * Correctly format measure price to string with comma at Spannable
     * Like this: 109.8 => 109,80 с учетом [isDispPer100]
     *
     */
    fun formatMeasurePrice(
        priceAmount: Double,
        priceWeight: Double,
        measureType: MeasureType,
        isDispPer100: Boolean
    ): Spannable {
        // BOTH and WEIGHT show the per-weight price with either the per-100 label or the weight
        // label. Every other type, AMOUNT and UNDEFINED included, shows the per-item price with
        // the amount label.
        return when (measureType) {
            MeasureType.BOTH, MeasureType.WEIGHT -> {
                formatPriceWithSuperscript(
                    priceWeight,
                    measure = context.getString(
                        if (isDispPer100)
                            ResourceIds.measure_per_100
                        else
                            ResourceIds.measure_weight
                    )
                )
            }
            else -> {
                formatPriceWithSuperscript(
                    priceAmount,
                    measure = context.getString(ResourceIds.measure_amount)
                )
            }
        }
    }


    /**
     * measure is compared with the enum constant's name as a string. For "AMOUNT" the quantity is
     * rounded to a whole number, so 2.6 gives "3"; other measures use Double.toString, so 0.5
     * gives "0.5" with a dot instead of the comma used elsewhere.
     */
    fun formatBasketMessage(productName: String, quantity: Double, measure: String): String {
        val quantityString: String = if (measure == MeasureType.AMOUNT.name) {
            quantity.roundToInt().toString()
        } else {
            quantity.toString()
        }
        return context.resources.getString(ResourceIds.format_basket_message, productName, quantityString, measure)
    }
    /**
     * Correctly format discount to string with comma
     * Like this: 109.8 => 109,80
     */
    fun formatDiscount(discount: Double): String {
        // The value is negated before formatting, so a discount of 15.5 passes "-15,50" into the
        // negative price format. A zero discount yields an empty string so callers can hide the
        // row.
        return if (discount != 0.0) {
            context.getString(
                ResourceIds.negative_price_format,
                priceFormatter.format(-discount)
            )
        } else {
            ""
        }
    }

    /**
     * Correctly format quantity to string with comma
     * Like this: 0.113 => 0,113 or 1.000 => 1
     */
    fun formatQuantity(quantity: Double, measure: MeasureType): String =
        when (measure) {
            // The when has no else branch, so a new MeasureType constant would have to be added
            // here before this compiles.
            MeasureType.AMOUNT ->
                context.getString(
                    ResourceIds.amount_template,
                    quantityFormatter.format(quantity)
                )
            MeasureType.WEIGHT, MeasureType.BOTH ->
                context.getString(
                    ResourceIds.weight_format,
                    quantityFormatter.format(quantity)
                )
            // No number is formatted for UNDEFINED; only the fixed undefined text is returned.
            MeasureType.UNDEFINED -> {
                context.getString(ResourceIds.product_amount_undefined)
            }
        }

    /**
     * Format purchase bonuses count
     *
     */
    fun formatPurchaseBonuses(quantity: Float): String {
        // The plural form is chosen from the truncated integer while the text shows the decimal
        // value, so 2.5 selects the form for 2 and displays "2,5". A zero count yields an empty
        // string.
        return if (quantity != 0F) {
            context.resources.getQuantityString(
                PluralResources.plural_purchase_bonuses,
                quantity.toInt(),
                optionalDecimalFormatter.format(quantity)
            )
        } else {
            ""
        }
    }

    /**
     * The value only selects the plural form; no format arguments are passed, so the returned text
     * is the raw plural form.
     */
    fun pluralBonuses(value: Int): String {
        return context.resources.getQuantityString(
            PluralResources.plural_bonuses,
            value
        )
    }

    /**
     * Format continue data
     */
    fun formatContinueDays(expirationDays: Int): String {
        // Zero days uses the lowercased "today" string, lowercased with Locale.ROOT so the result
        // does not vary with the device locale. Any other count is written with its number and
        // plural day word. Both results are then wrapped in the same outer format.
        val blocks: String = if (expirationDays == 0) {
            context.getString(ResourceIds.today).lowercase(Locale.ROOT)
        } else {
            context.getString(
                ResourceIds.spar_prime_alert_subscription_continue_days_format,
                expirationDays,
                pluralDays(expirationDays)
            )
        }
        return context.getString(ResourceIds.spar_prime_alert_subscription_continue_format, blocks)
    }


    /**
     * Проверка на валидность номера телефона, должен содержать цифры и до 14 символов
     */
    fun isValidPhone(phoneNumber: String?): Boolean =
        phoneNumber != null && PHONE_REGEX.matches(phoneNumber)


    fun formatGreeting(string: String): String {
        return context.getString(ResourceIds.greeting_with_name, string)
    }



    /**
     * Only the balance sentence is bold; the main text and the single space before it stay
     * unstyled.
     */
    fun formatPayStickersInfo(stickersQuantity: Int): Spannable {
        val mainText = context.getString(ResourceIds.format_pay_stickers_info)
        val stickersPlural = context.resources.getQuantityString(
            PluralResources.plural_stickers,
            stickersQuantity
        )
        val balanceText = context.getString(
            ResourceIds.format_stickers_balance,
            stickersQuantity,
            stickersPlural
        )
        val spannableBalance = SpannableString(balanceText)
            .apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        return SpannableStringBuilder(mainText)
            .append(" ")
            .append(spannableBalance)
    }

    /**
     * Gives only the plural word without a number, because no format arguments are passed.
     */
    private fun pluralStickersText(quantity: Int): String {
        return context.resources.getQuantityString(
            PluralResources.plural_stickers,
            quantity
        )
    }

    fun formatStickersCount(quantity: Int): String {
        return when {
            // This branch is checked first so that 11 to 19 and any number ending in 11 to 19,
            // such as 112 or 1015, take the "zero" form instead of matching the last-digit rules
            // below. A negative quantity gives non-positive remainders in Kotlin, so it always
            // reaches the else branch.
            quantity % 100 in 10..19 -> context.getString(ResourceIds.stickers_zero)
            quantity % 10 == 1 -> {
                context.getString(ResourceIds.stickers_one)
            }
            // Only the last digit is tested, so 22, 103 and 1004 all take the "some" form, while
            // 111 and 112 take the "zero" form, because the last two digits are caught above.
            quantity % 10 == 2 || quantity % 10 == 3 || quantity % 10 == 4 ->
                context.getString(ResourceIds.stickers_some)
            else ->
                context.getString(ResourceIds.stickers_zero)
        }
    }
    /**
     * Убрать обрамление <p></p> тегом
     */
    fun stripParagraphTags(source: String): String = HTML_P_TAG_REGEX.replace(source, "")

    /**
     * Убрать завершающие \n перенос строк
     */
    fun stripTrailingNewlines(source: String): String = TRAILING_NEW_LINE_REGEX.replace(source, "")

    /**
     * The size is measured in whole mebibytes using integer division, so a file of 10.9 MiB counts
     * as 10 and passes, while 11 MiB throws. That same truncated size is stored in the returned
     * EncodedFile.
     */
    @Throws(FileSizeException::class)
    fun readFileAsBase64(path: String): EncodedFile {
        val file = File(path)
        val size = file.length() / 1_048_576
        if (size > 10L)
            throw FileSizeException("File is too large for the convert, file size: $size MB")

        // The buffer is sized to the full file, so the file is held in memory before encoding.
        // Base64.DEFAULT output contains line breaks.
        val byteArray = ByteArray(file.length().toInt())
        BufferedInputStream(FileInputStream(file)).use { buf ->
            buf.read(byteArray, 0, byteArray.size)
        }
        return EncodedFile(Base64.encodeToString(byteArray, Base64.DEFAULT), size.toInt())
    }

    private fun pluralDays(dayExpiration: Int): String {
        return context.resources.getQuantityString(
            PluralResources.plural_days,
            dayExpiration
        )
    }

    /**
     * Uses the same last-two-digits and last-digit rules as formatStickersCount, so 1 and 21 take
     * the "one" form, 3 and 24 the "some" form, and 5, 11 and 112 the "zero" form.
     */
    fun pluralSubscriptionDays(quantity: Int): String = when {
        quantity % 100 in 10..19 -> context.getString(ResourceIds.subscription_day_zero)
        quantity % 10 == 1 -> {
            context.getString(ResourceIds.subscription_day_one)
        }
        quantity % 10 == 2 || quantity % 10 == 3 || quantity % 10 == 4 ->
            context.getString(ResourceIds.subscription_day_some)
        else ->
            context.getString(ResourceIds.subscription_day_zero)
    }

    /**
     * Uses the same plural selection rules as pluralSubscriptionDays, with the "left" strings.
     */
    fun pluralSubscriptionLeft(quantity: Int): String = when {
        quantity % 100 in 10..19 -> context.getString(ResourceIds.subscription_left_zero)
        quantity % 10 == 1 -> {
            context.getString(ResourceIds.subscription_left_one)
        }
        quantity % 10 == 2 || quantity % 10 == 3 || quantity % 10 == 4 ->
            context.getString(ResourceIds.subscription_left_some)
        else ->
            context.getString(ResourceIds.subscription_left_zero)
    }

    /**
     * Allows only '1' or '9' as the first digit inside the brackets
     */
    private class AreaCodeFirstDigitValidator : Slot.SlotValidator {
        /**
         * The slot accepts a character only if it is one of these two digits, so any other key
         * press is rejected for that position.
         */
        private val allowedDigits = listOf('1', '9')

        override fun validate(value: Char): Boolean = allowedDigits.contains(value)
    }

    companion object {
        // 14779 marks the hardcoded decorative slots
        val PHONE_NUMBER_SLOTS: Array<Slot> = arrayOf(
            PredefinedSlots.hardcodedSlot('+').withTags(14779),
            PredefinedSlots.hardcodedSlot('7'),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779),
            PredefinedSlots.hardcodedSlot('(').withTags(14779),
            Slot(null, AreaCodeFirstDigitValidator()),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(')').withTags(14779),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779)
        )

        /**
         * Has the same ten input positions as PHONE_NUMBER_SLOTS, including the validated first
         * position, but without brackets: "+7 XXX XXX-XX-XX " ending in a fixed space.
         */
        val SHORT_PHONE_NUMBER_SLOTS: Array<Slot> = arrayOf(
            PredefinedSlots.hardcodedSlot('+').withTags(14779),
            PredefinedSlots.hardcodedSlot('7'),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779),
            Slot(null, AreaCodeFirstDigitValidator()),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot('-').withTags(14779),
            PredefinedSlots.digit(),
            PredefinedSlots.digit(),
            PredefinedSlots.hardcodedSlot(' ').withTags(14779)
        )

        /**
         * Each underscore becomes a digit slot and each space a fixed slot, which gives four
         * groups of four digits and sixteen input positions in all.
         */
        val CARD_NUMBER_SLOTS: Array<Slot> = UnderscoreDigitSlotsParser().parseSlots("____ ____ ____ ____")
    }
}
