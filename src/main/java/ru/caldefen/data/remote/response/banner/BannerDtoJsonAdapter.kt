/*
 * Converts banner JSON objects to BannerDto and back by hand, mapping each snake_case key to a
 * property. Reading walks the object once. It matches each name against the options table by
 * index, stores the value in a local, and builds the DTO from all locals after the object closes,
 * skipping unknown keys. Writing emits the same keys in the same order from the DTO's properties.
 * The nested subtitle and app update lists are handled by adapters obtained from the given Moshi
 * instance at construction.
 */
package ru.caldefen.data.remote.response.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Адаптер Moshi для модели [BannerDto].
 */
class BannerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerDto>() {
    /**
     * Positions in this table are the indices selectName returns, and fromJson's when branches
     * match on them. For example, "time" sits at 9, so inserting a name earlier shifts every later
     * index, and each branch must be renumbered to match.
     */
    private val options = JsonReader.Options.of(
        "id",
        "sort",
        "image",
        "first_color",
        "second_color",
        "title",
        "button_text",
        "video",
        "subtitles",
        "time",
        "text",
        "hide_coupon",
        "promocode",
        "navlink",
        "reference",
        "type",
        "app_update_data",
        "type_deeplink",
        "18_years"
    )

    /**
     * One instance decodes and encodes every String property, not only id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * Shared by sort and time.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "sort"
    )

    private val subtitlesAdapter = moshi.adapter<List<SubtitleDto?>?>(
        Types.newParameterizedType(List::class.java, SubtitleDto::class.java),
        emptySet(),
        "subtitles"
    )

    /**
     * Shared by hide_coupon and 18_years.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "hidePromocode"
    )

    private val appUpdateDataAdapter = moshi.adapter<List<AppUpdateDataDto?>?>(
        Types.newParameterizedType(List::class.java, AppUpdateDataDto::class.java),
        emptySet(),
        "appUpdateData"
    )

    /**
     * Every property is optional: a key absent from the JSON leaves its local null, and no
     * presence check follows, so any field of the result may be null. If a key repeats, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BannerDto {
        var id: String? = null
        var sort: Int? = null
        var image: String? = null
        var firstColor: String? = null
        var secondColor: String? = null
        var title: String? = null
        var buttonText: String? = null
        var video: String? = null
        var subtitles: List<SubtitleDto?>? = null
        var time: Int? = null
        var text: String? = null
        var hideCoupon: Boolean? = null
        var promocode: String? = null
        var navlink: String? = null
        var reference: String? = null
        var type: String? = null
        var appUpdateData: List<AppUpdateDataDto?>? = null
        var typeDeeplink: String? = null
        var is18Years: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> sort = intAdapter.fromJson(reader)
                2 -> image = stringAdapter.fromJson(reader)
                3 -> firstColor = stringAdapter.fromJson(reader)
                4 -> secondColor = stringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                6 -> buttonText = stringAdapter.fromJson(reader)
                7 -> video = stringAdapter.fromJson(reader)
                8 -> subtitles = subtitlesAdapter.fromJson(reader)
                9 -> time = intAdapter.fromJson(reader)
                10 -> text = stringAdapter.fromJson(reader)
                11 -> hideCoupon = booleanAdapter.fromJson(reader)
                12 -> promocode = stringAdapter.fromJson(reader)
                13 -> navlink = stringAdapter.fromJson(reader)
                14 -> reference = stringAdapter.fromJson(reader)
                15 -> type = stringAdapter.fromJson(reader)
                16 -> appUpdateData = appUpdateDataAdapter.fromJson(reader)
                17 -> typeDeeplink = stringAdapter.fromJson(reader)
                18 -> is18Years = booleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a name outside options; both the name and its
                    // whole value, nested objects or arrays included, are consumed so the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are positional, so their order must match BannerDto's constructor; swapping
        // two same-typed entries, such as title and buttonText, would still compile but silently
        // misassign them.
        return BannerDto(
            id,
            sort,
            image,
            firstColor,
            secondColor,
            title,
            buttonText,
            video,
            subtitles,
            time,
            text,
            hideCoupon,
            promocode,
            navlink,
            reference,
            type,
            appUpdateData,
            typeDeeplink,
            is18Years
        )
    }

    /**
     * Null input throws instead of writing JSON null, so callers with nullable values need the
     * nullSafe wrapper. Several property names differ from their keys: delay goes out as "time",
     * hidePromocode as "hide_coupon", navigationLink as "navlink" and isAdult as "18_years".
     */
    override fun toJson(writer: JsonWriter, value: BannerDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("sort")
        intAdapter.toJson(writer, value.sort)

        writer.name("image")
        stringAdapter.toJson(writer, value.image)

        writer.name("first_color")
        stringAdapter.toJson(writer, value.firstColor)

        writer.name("second_color")
        stringAdapter.toJson(writer, value.secondColor)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("button_text")
        stringAdapter.toJson(writer, value.buttonText)

        writer.name("video")
        stringAdapter.toJson(writer, value.video)

        writer.name("subtitles")
        subtitlesAdapter.toJson(writer, value.subtitles)

        writer.name("time")
        intAdapter.toJson(writer, value.delay)

        writer.name("text")
        stringAdapter.toJson(writer, value.text)

        writer.name("hide_coupon")
        booleanAdapter.toJson(writer, value.hidePromocode)

        writer.name("promocode")
        stringAdapter.toJson(writer, value.promocode)

        writer.name("navlink")
        stringAdapter.toJson(writer, value.navigationLink)

        writer.name("reference")
        stringAdapter.toJson(writer, value.reference)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("app_update_data")
        appUpdateDataAdapter.toJson(writer, value.appUpdateData)

        writer.name("type_deeplink")
        stringAdapter.toJson(writer, value.typeDeeplink)

        writer.name("18_years")
        booleanAdapter.toJson(writer, value.isAdult)
        
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 9
     * for "BannerDto" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("BannerDto").append(')')
    }
}
