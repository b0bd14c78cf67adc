/*
 * Reads and writes BrineRaDetailsDto against the JSON keys listed in options, handing each value
 * to a per-field adapter obtained from Moshi once at construction. fromJson collects values into
 * local nullable variables while scanning keys in any order, then checks the required ones and
 * builds the object. toJson emits the same seven keys in a fixed order. The banners property is
 * neither read nor written, so after parsing it always holds its empty default.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.json.JSONObject

class BrineRaDetailsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BrineRaDetailsDto>() {
    /**
     * The positions in this list are the indices selectName returns below, so this order must stay
     * in step with the when branches 0 to 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "18_years", "promo_button", "popup", "items", "refs"
    )

    /**
     * The last argument is only a field name that Moshi uses in error messages; the same string
     * adapter serves both id and title.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isAdult"
    )
    private val promoButtonAdapter: JsonAdapter<BrineRaPromoButtonDto?> = moshi.adapter(
        BrineRaPromoButtonDto::class.java,
        emptySet(),
        "promoButton"
    )
    private val popupAdapter: JsonAdapter<PopupBrineRaDto?> = moshi.adapter(
        PopupBrineRaDto::class.java,
        emptySet(),
        "popup"
    )
    private val rawItemsAdapter: JsonAdapter<List<JSONObject>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, JSONObject::class.java),
        emptySet(),
        "rawItems"
    )
    private val refsAdapter: JsonAdapter<BrineRaDetailsReferencesDto?> = moshi.adapter(
        BrineRaDetailsReferencesDto::class.java,
        emptySet(),
        "refs"
    )

    /**
     * An explicit null for id, title, 18_years or items throws at once through unexpectedNull. An
     * absent key throws missingProperty only after the object is closed. promo_button, popup and
     * refs may be null or absent. If a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BrineRaDetailsDto {
        var id: String? = null
        var title: String? = null
        var isAdult: Boolean? = null
        var promoButton: BrineRaPromoButtonDto? = null
        var popup: PopupBrineRaDto? = null
        var rawItems: List<JSONObject>? = null
        var refs: BrineRaDetailsReferencesDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )

                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )

                2 -> isAdult = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "isAdult",
                        "18_years",
                        reader
                    )

                3 -> promoButton = promoButtonAdapter.fromJson(reader)
                4 -> popup = popupAdapter.fromJson(reader)
                5 -> rawItems = rawItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "rawItems",
                        "items",
                        reader
                    )

                6 -> refs = refsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"id":"a","title":"t","18_years":true,"items":[]} yields null for
        // promoButton, popup and refs, and an empty list for banners.
        return BrineRaDetailsDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            isAdult = isAdult ?: throw Util.missingProperty(
                "isAdult",
                "18_years",
                reader
            ),
            promoButton = promoButton,
            popup = popup,
            rawItems = rawItems ?: throw Util.missingProperty("rawItems", "items", reader),
            refs = refs,
        )
    }

    /**
     * Writes all seven keys every time, passing nullable fields straight to their adapters;
     * banners is left out, so a value written and read back loses it.
     */
    override fun toJson(writer: JsonWriter, value: BrineRaDetailsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("18_years")
        booleanAdapter.toJson(writer, value.isAdult)
        writer.name("promo_button")
        promoButtonAdapter.toJson(writer, value.promoButton)
        writer.name("popup")
        popupAdapter.toJson(writer, value.popup)
        writer.name("items")
        rawItemsAdapter.toJson(writer, value.rawItems)
        writer.name("refs")
        refsAdapter.toJson(writer, value.refs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BrineRaDetailsDto)"
}
