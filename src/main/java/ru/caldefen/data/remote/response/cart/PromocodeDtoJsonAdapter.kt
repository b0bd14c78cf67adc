/*
 * Reads and writes PromocodeDto as a JSON object whose keys value, status and discount map to
 * name, status and discount. fromJson scans the keys in any order and sends each value to the
 * string, boolean or double adapter by its options index. Unknown keys are skipped, and absent
 * keys stay null. toJson emits all three keys in a fixed order.
 */
package ru.caldefen.data.remote.response.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromocodeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PromocodeDto>() {
    /**
     * The index order drives the when branches: 0 is value, which is stored into name, 1 is status
     * and 2 is discount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "status", "discount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * The boxed Boolean type matches the nullable status field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "status")

    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "discount")

    override fun fromJson(reader: JsonReader): PromocodeDto {
        var name: String? = null
        var status: Boolean? = null
        var discount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a duplicate key the last value wins, because each branch simply reassigns its
            // variable.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader)

                1 -> status = booleanAdapter.fromJson(reader)

                2 -> discount = doubleAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromocodeDto(
            name = name,
            status = status,
            discount = discount,
        )
    }

    override fun toJson(writer: JsonWriter, value: PromocodeDto?) {
        // Null input throws, so callers who want JSON null must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.name)
        writer.name("status")
        booleanAdapter.toJson(writer, value.status)
        writer.name("discount")
        doubleAdapter.toJson(writer, value.discount)
        writer.endObject()
    }

    /**
     * A capacity of 34 equals the label length: 21 for the prefix, 12 for PromocodeDto and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PromocodeDto").append(')')
    }
}
