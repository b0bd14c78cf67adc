/*
 * Reads and writes RateVariantDto as a JSON object with a required type string and a nullable
 * delivery_type string. fromJson collects both keys in any order and skips unknown ones, and it
 * checks type only after the object closes. toJson emits both keys in a fixed order. There is no
 * mask or reflected constructor, because an absent delivery_type is simply passed as null.
 */
package ru.caldefen.data.remote.request.rate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateVariantDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RateVariantDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type", "delivery_type"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deliveryType")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RateVariantDto").append(')')
    }

    /**
     * An absent delivery_type leaves deliveryType null, the same result as an explicit JSON null;
     * only type is required.
     */
    override fun fromJson(reader: JsonReader): RateVariantDto {
        var type: String? = null
        var deliveryType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                // No null check follows because the field is nullable, so a JSON null is kept as
                // is.
                1 -> deliveryType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A type key seen with null has already failed via unexpectedNull; a type key never seen
        // fails here. Example: {"delivery_type":"x"} reaches this line with type still null and
        // throws missingProperty.
        return RateVariantDto(type ?: throw Util.missingProperty("type", "type", reader), deliveryType)
    }

    /**
     * Requires a non-null value; callers that need null output must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, dto: RateVariantDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, dto.type)
        writer.name("delivery_type")
        nullableStringAdapter.toJson(writer, dto.deliveryType)
        writer.endObject()
    }
}
