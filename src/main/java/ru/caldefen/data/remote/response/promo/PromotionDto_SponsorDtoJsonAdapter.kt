/*
 * Reads a promotion sponsor object into PromotionDto.SponsorDto and writes it back in the order
 * code, name, pic. fromJson begins the object before declaring its locals, fills them by the
 * options index and skips any unknown key; the required-field checks follow endObject.
 */
package ru.caldefen.data.remote.response.promo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The generated adapter of a promotion's sponsor: code and name are required, pic may be null.
 */
class PromotionDto_SponsorDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotionDto.SponsorDto>() {
    private val jsonOptions = JsonReader.Options.of("code", "name", "pic")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "code")
    /**
     * A second adapter for the same String type, kept nullable so a JSON null for pic is stored
     * rather than rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "pic")

    override fun fromJson(reader: JsonReader): PromotionDto.SponsorDto {
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        var pic: String? = null
        while (reader.hasNext()) {
            // The -1 branch is listed first, but when matches by value, so the branch order has no
            // effect.
            when (reader.selectName(jsonOptions)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> pic = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PromotionDto.SponsorDto(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            pic = pic,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PromotionDto.SponsorDto?) {
        // The null check comes before beginObject, so a null sponsor is refused before anything is
        // written and no object is left open.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code"); stringAdapter.toJson(writer, value_.code)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("pic"); nullableStringAdapter.toJson(writer, value_.pic)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromotionDto.SponsorDto)"
}
