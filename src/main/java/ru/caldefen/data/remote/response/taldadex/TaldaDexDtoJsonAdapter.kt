/*
 * Converts TaldaDexDto to and from JSON with Moshi. Reading consumes one object and matches its
 * keys through the options table. It routes image through a nullable String adapter, the other
 * texts through a non-null one and show_promocode through a Boolean adapter, then builds the DTO
 * once endObject is reached. Writing emits all five keys in a fixed order.
 */
package ru.caldefen.data.remote.response.taldadex

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaldaDexDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TaldaDexDto>() {
    /**
     * selectName returns the index in this list, so image is 0 and show_promocode is 4, matching
     * the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "desc",
        "promocode",
        "template",
        "show_promocode"
    )
    /**
     * image needs its own adapter because it may be null; description, promocode and shareMsg
     * share the non-null one below.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "description")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isPromoAvailable")
    override fun toString(): String {
        // 35 is only an initial capacity; the builder grows as needed.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("TaldaDexDto")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TaldaDexDto {
        var image: String? = null
        var description: String? = null
        var promocode: String? = null
        var shareMsg: String? = null
        var isPromoAvailable: Boolean? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check here: an explicit null and a missing image key both leave image
                // null.
                0 -> image = nullableStringAdapter.fromJson(reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "desc", reader)
                2 -> promocode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("promocode", "promocode", reader)
                3 -> shareMsg = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareMsg", "template", reader)
                // A null show_promocode is rejected rather than read as false.
                4 -> isPromoAvailable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isPromoAvailable", "show_promocode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys fail here in argument order, so an object with only image set
        // reports description first.
        return TaldaDexDto(
            image = image,
            description = description ?: throw Util.missingProperty("description", "desc", reader),
            promocode = promocode ?: throw Util.missingProperty("promocode", "promocode", reader),
            shareMsg = shareMsg ?: throw Util.missingProperty("shareMsg", "template", reader),
            isPromoAvailable = isPromoAvailable ?: throw Util.missingProperty("isPromoAvailable", "show_promocode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TaldaDexDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        // A null image goes through the nullable adapter; whether its key then appears depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.description)
        writer.name("promocode")
        stringAdapter.toJson(writer, value_.promocode)
        writer.name("template")
        stringAdapter.toJson(writer, value_.shareMsg)
        writer.name("show_promocode")
        booleanAdapter.toJson(writer, value_.isPromoAvailable)
        writer.endObject()
    }
}
