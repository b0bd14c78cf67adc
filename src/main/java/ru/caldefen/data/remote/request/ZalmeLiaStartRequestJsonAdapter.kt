/*
 * Maps ZalmeLiaStartRequest to JSON and back with Moshi's streaming API, reading keys through a
 * two-entry options table and both values through one Long adapter. Parsing collects the values
 * into nullable locals and builds the request only after the object closes.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a ZalmeLiaStartRequest as a JSON object with keys "city_id" and "shop_id"; both
 * are required and neither may be null.
 */
class ZalmeLiaStartRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ZalmeLiaStartRequest>() {
    /**
     * Index 0 is city_id and index 1 is shop_id, which matches the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city_id", "shop_id")

    /**
     * This adapter serves both IDs despite the "cityId" label, and reads and writes primitive
     * longs.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "cityId",
    )

    override fun fromJson(reader: JsonReader): ZalmeLiaStartRequest {
        var cityId: Long? = null
        var shopId: Long? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    cityId = longAdapter.fromJson(reader)
                    // An explicit null fails immediately, naming both the property and the JSON
                    // key.
                    if (cityId == null) {
                        throw Util.unexpectedNull("cityId", "city_id", reader)
                    }
                }

                1 -> {
                    shopId = longAdapter.fromJson(reader)
                    if (shopId == null) {
                        throw Util.unexpectedNull("shopId", "shop_id", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A missing key fails only here; for example, {"city_id": 5} reports that shopId is
        // missing.
        return ZalmeLiaStartRequest(
            cityId = cityId ?: throw Util.missingProperty("cityId", "city_id", reader),
            shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
        )
    }

    /**
     * Accepts only a non-null value and writes both keys, with city_id first.
     */
    override fun toJson(writer: JsonWriter, value: ZalmeLiaStartRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("city_id")
        longAdapter.toJson(writer, value.cityId)

        writer.name("shop_id")
        longAdapter.toJson(writer, value.shopId)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ZalmeLiaStartRequest")
        append(')')
    }
}
