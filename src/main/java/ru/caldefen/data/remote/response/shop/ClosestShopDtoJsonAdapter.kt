/*
 * Converts ClosestShopDto to and from JSON with Moshi, using the wire keys xml_id, city_id, name
 * and address. Reading walks the object once and matches each key against the options table. It
 * decodes every value through one shared String adapter and builds the DTO only after endObject,
 * when every field is known. Writing emits the same four keys in a fixed order.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClosestShopDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ClosestShopDto>() {
    /**
     * Order matters: selectName returns the position in this list, so xml_id is 0 and address is
     * 3, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "xml_id",
        "city_id",
        "name",
        "address"
    )
    /**
     * One String adapter is reused for all four fields, since they share a type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "xmlId")
    override fun toString(): String {
        // 36 is the exact length of the resulting text: 21 + 14 + 1 characters.
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("ClosestShopDto")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ClosestShopDto {
        var xmlId: String? = null
        var cityId: String? = null
        var name: String? = null
        var address: String? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once; if a key repeats, the later
                // value overwrites the earlier one.
                0 -> xmlId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("xmlId", "xml_id", reader)
                1 -> cityId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cityId", "city_id", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> address = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("address", "address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are reported here, after the whole object is consumed and in argument order,
        // so an object holding only unknown keys such as {"foo":1} fails on xmlId.
        return ClosestShopDto(
            xmlId = xmlId ?: throw Util.missingProperty("xmlId", "xml_id", reader),
            cityId = cityId ?: throw Util.missingProperty("cityId", "city_id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClosestShopDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("xml_id")
        stringAdapter.toJson(writer, value_.xmlId)
        writer.name("city_id")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
