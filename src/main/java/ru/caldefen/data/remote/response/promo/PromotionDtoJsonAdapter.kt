/*
 * Converts promotion records between JSON objects and PromotionDto with Moshi, in both directions.
 * fromJson matches each key against the fixed options table and hands the value to one of the
 * per-type adapters built once in the constructor. It keeps the results in local variables and
 * builds the DTO only after the whole object has been read. toJson writes all 24 keys in the same
 * fixed order, using the same adapters. Sixteen fields are required and throw on a null or absent
 * value; the other eight (balance, last_updated_balance, balance_status, balance_format, type,
 * onboardings, color_not_active, button_text) accept both and become null.
 */
package ru.caldefen.data.remote.response.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The unchecked-cast suppression covers the list adapters. Their element types come from
 * Types.newParameterizedType at runtime, so the compiler cannot check the declared generic types.
 */
@Suppress("UNCHECKED_CAST")
class PromotionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionDto>() {

    /**
     * Each name's position is the index that selectName returns, and the when branches in fromJson
     * depend on it. balance is 0 and sponsors is 23, so inserting or reordering a name here means
     * renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance",
        "last_updated_balance",
        "balance_status",
        "code_promo",
        "balance_format",
        "type",
        "dashboard_name",
        "dashboard_short_description",
        "onboardings",
        "promo_name",
        "short_desc",
        "full_desc",
        "products_text",
        "common_rules_desc",
        "promo_sticker",
        "promo_stickers",
        "image_promo",
        "color",
        "color_not_active",
        "button_text",
        "expiration_date",
        "items",
        "show_sponsors",
        "sponsors",
    )

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which suits the nullable balance.
     * The third argument is only the field name Moshi puts in its error messages.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "balance")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lastUpdatedBalance")

    /**
     * This is built with exactly the same arguments as stringAdapter, so the two read and write
     * alike. Non-null is enforced only where this one is used, by the elvis throw after each read.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "codePromo")

    /**
     * The list adapters pass a parameterized List type so each element goes through the element
     * class's own adapter. Onboardings is the only list whose null result is kept instead of
     * rejected.
     */
    private val onboardingsAdapter: JsonAdapter<List<PromotionDto.CyveLorDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PromotionDto.CyveLorDto::class.java),
            emptySet(),
            "onboardings"
        )

    /**
     * A single nested object read through its class adapter. fromJson treats a null result as an
     * error.
     */
    private val expirationDateAdapter: JsonAdapter<PromotionDto.PromotionDateDto?> =
        moshi.adapter(PromotionDto.PromotionDateDto::class.java, emptySet(), "expirationDate")

    private val itemsAdapter: JsonAdapter<List<PromotionDto.PromotionItemDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PromotionDto.PromotionItemDto::class.java),
            emptySet(),
            "items"
        )

    /**
     * Used only for show_sponsors, a required field, so any null it returns makes fromJson throw.
     */
    private val showSponsorsAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.java, emptySet(), "showSponsors")

    private val sponsorsAdapter: JsonAdapter<List<PromotionDto.SponsorDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PromotionDto.SponsorDto::class.java),
            emptySet(),
            "sponsors"
        )

    /**
     * Reads one JSON object. If a key appears twice, the later value overwrites the earlier one,
     * because every branch simply reassigns its variable. Required fields fail in two ways: an
     * explicit JSON null throws unexpectedNull at once, while an absent key throws missingProperty
     * only after the object has been fully consumed.
     */
    override fun fromJson(reader: JsonReader): PromotionDto {
        // Null here doubles as "not seen yet". For optional fields, an absent key and an explicit
        // null therefore give the same result.
        var balance: Int? = null
        var lastUpdatedBalance: String? = null
        var balanceStatus: String? = null
        var codePromo: String? = null
        var balanceFormat: String? = null
        var type: String? = null
        var dashboardName: String? = null
        var dashboardShortDescription: String? = null
        var onboardings: List<PromotionDto.CyveLorDto>? = null
        var promoName: String? = null
        var shortDescription: String? = null
        var fullDescription: String? = null
        var productsText: String? = null
        var commonRulesDescription: String? = null
        var promoSticker: String? = null
        var promoStickers: String? = null
        var imagePromo: String? = null
        var color: String? = null
        var colorNotActive: String? = null
        var buttonText: String? = null
        var expirationDate: PromotionDto.PromotionDateDto? = null
        var items: List<PromotionDto.PromotionItemDto>? = null
        var showSponsors: Boolean? = null
        var sponsors: List<PromotionDto.SponsorDto>? = null

        // beginObject fails if the next token is not an object, so arrays or scalars are rejected
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index, or
            // -1 for any name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> balance = intAdapter.fromJson(reader)
                1 -> lastUpdatedBalance = stringAdapter.fromJson(reader)
                2 -> balanceStatus = stringAdapter.fromJson(reader)
                // For required fields, the elvis turns a null result from the adapter into an
                // error naming both the Kotlin property and the JSON key, e.g. "code_promo": null
                // reports codePromo and code_promo.
                3 -> codePromo = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("codePromo", "code_promo", reader)
                4 -> balanceFormat = stringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader)
                6 -> dashboardName = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dashboardName", "dashboard_name", reader)
                7 -> dashboardShortDescription = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dashboardShortDescription", "dashboard_short_description", reader)
                8 -> onboardings = onboardingsAdapter.fromJson(reader)
                9 -> promoName = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promoName", "promo_name", reader)
                10 -> shortDescription = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shortDescription", "short_desc", reader)
                11 -> fullDescription = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fullDescription", "full_desc", reader)
                12 -> productsText = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productsText", "products_text", reader)
                13 -> commonRulesDescription = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commonRulesDescription", "common_rules_desc", reader)
                14 -> promoSticker = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promoSticker", "promo_sticker", reader)
                15 -> promoStickers = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promoStickers", "promo_stickers", reader)
                16 -> imagePromo = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imagePromo", "image_promo", reader)
                17 -> color = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)
                // color_not_active and button_text use the nullable adapter without a check,
                // unlike color just above, so null or absent both end up as null.
                18 -> colorNotActive = stringAdapter.fromJson(reader)
                19 -> buttonText = stringAdapter.fromJson(reader)
                20 -> expirationDate = expirationDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("expirationDate", "expiration_date", reader)
                // An empty JSON array is not null, so "items": [] passes and gives an empty list;
                // only null or an absent key fail.
                21 -> items = itemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                22 -> showSponsors = showSponsorsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("showSponsors", "show_sponsors", reader)
                23 -> sponsors = sponsorsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sponsors", "sponsors", reader)
            }
        }
        // endObject consumes the closing brace, so the reader stays usable for whatever follows
        // this object in a larger document.
        reader.endObject()

        // The named arguments are evaluated in the order written, so the first absent required
        // field in this list is the one reported. For example, if both promo_name and color are
        // missing, the error names promoName.
        return PromotionDto(
            balance = balance,
            lastUpdatedBalance = lastUpdatedBalance,
            balanceStatus = balanceStatus,
            codePromo = codePromo ?: throw Util.missingProperty("codePromo", "code_promo", reader),
            balanceFormat = balanceFormat,
            type = type,
            dashboardName = dashboardName ?: throw Util.missingProperty("dashboardName", "dashboard_name", reader),
            dashboardShortDescription = dashboardShortDescription
                ?: throw Util.missingProperty("dashboardShortDescription", "dashboard_short_description", reader),
            onboardings = onboardings,
            promoName = promoName ?: throw Util.missingProperty("promoName", "promo_name", reader),
            shortDescription = shortDescription
                ?: throw Util.missingProperty("shortDescription", "short_desc", reader),
            fullDescription = fullDescription
                ?: throw Util.missingProperty("fullDescription", "full_desc", reader),
            productsText = productsText
                ?: throw Util.missingProperty("productsText", "products_text", reader),
            commonRulesDescription = commonRulesDescription
                ?: throw Util.missingProperty("commonRulesDescription", "common_rules_desc", reader),
            promoSticker = promoSticker
                ?: throw Util.missingProperty("promoSticker", "promo_sticker", reader),
            promoStickers = promoStickers
                ?: throw Util.missingProperty("promoStickers", "promo_stickers", reader),
            imagePromo = imagePromo
                ?: throw Util.missingProperty("imagePromo", "image_promo", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            colorNotActive = colorNotActive,
            buttonText = buttonText,
            expirationDate = expirationDate
                ?: throw Util.missingProperty("expirationDate", "expiration_date", reader),
            items = items ?: throw Util.missingProperty("items", "items", reader),
            showSponsors = showSponsors
                ?: throw Util.missingProperty("showSponsors", "show_sponsors", reader),
            sponsors = sponsors ?: throw Util.missingProperty("sponsors", "sponsors", reader),
        )
    }

    /**
     * Writes every property, including nulls. Whether a null keeps its name in the output depends
     * on the writer's serializeNulls setting. The key order is fixed here, not taken from the
     * input JSON.
     */
    override fun toJson(writer: JsonWriter, dto: PromotionDto?) {
        if (dto == null) {
            // Only a whole null DTO is rejected here. Null values of the nullable properties are
            // written through their adapters as usual.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The names below must stay identical to the strings in options, or fromJson will skip
        // them as unknown when it reads this output back.
        writer.beginObject()
        writer.name("balance")
        // intAdapter accepts null for balance because it is the boxed, nullable Integer adapter.
        intAdapter.toJson(writer, dto.balance)
        writer.name("last_updated_balance")
        stringAdapter.toJson(writer, dto.lastUpdatedBalance)
        writer.name("balance_status")
        stringAdapter.toJson(writer, dto.balanceStatus)
        writer.name("code_promo")
        // The required String properties are typed non-null in the DTO, so nothing is checked here
        // beyond what the adapter does.
        nonNullStringAdapter.toJson(writer, dto.codePromo)
        writer.name("balance_format")
        stringAdapter.toJson(writer, dto.balanceFormat)
        writer.name("type")
        stringAdapter.toJson(writer, dto.type)
        writer.name("dashboard_name")
        nonNullStringAdapter.toJson(writer, dto.dashboardName)
        writer.name("dashboard_short_description")
        nonNullStringAdapter.toJson(writer, dto.dashboardShortDescription)
        writer.name("onboardings")
        onboardingsAdapter.toJson(writer, dto.onboardings)
        writer.name("promo_name")
        nonNullStringAdapter.toJson(writer, dto.promoName)
        writer.name("short_desc")
        nonNullStringAdapter.toJson(writer, dto.shortDescription)
        writer.name("full_desc")
        nonNullStringAdapter.toJson(writer, dto.fullDescription)
        writer.name("products_text")
        nonNullStringAdapter.toJson(writer, dto.productsText)
        writer.name("common_rules_desc")
        nonNullStringAdapter.toJson(writer, dto.commonRulesDescription)
        writer.name("promo_sticker")
        nonNullStringAdapter.toJson(writer, dto.promoSticker)
        writer.name("promo_stickers")
        nonNullStringAdapter.toJson(writer, dto.promoStickers)
        writer.name("image_promo")
        nonNullStringAdapter.toJson(writer, dto.imagePromo)
        writer.name("color")
        nonNullStringAdapter.toJson(writer, dto.color)
        writer.name("color_not_active")
        stringAdapter.toJson(writer, dto.colorNotActive)
        writer.name("button_text")
        stringAdapter.toJson(writer, dto.buttonText)
        writer.name("expiration_date")
        expirationDateAdapter.toJson(writer, dto.expirationDate)
        writer.name("items")
        itemsAdapter.toJson(writer, dto.items)
        writer.name("show_sponsors")
        // show_sponsors goes through showSponsorsAdapter, the same adapter that fromJson reads it
        // with.
        showSponsorsAdapter.toJson(writer, dto.showSponsors)
        writer.name("sponsors")
        sponsorsAdapter.toJson(writer, dto.sponsors)
        writer.endObject()
    }

    /**
     * Used only for diagnostics such as logging which adapter handled a value.
     */
    override fun toString(): String {
        // The capacity of 34 matches the finished text exactly: 20 characters for
        // GeneratedJsonAdapter, 1 for the opening parenthesis, 12 for PromotionDto and 1 for the
        // closing one. The builder therefore never has to grow.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("PromotionDto").append(')')
        }
    }
}
