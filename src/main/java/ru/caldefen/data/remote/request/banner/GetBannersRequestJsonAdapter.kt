/*
 * Converts GetBannersRequest to and from a JSON object. One string adapter serves the three text
 * keys, and a List<String> adapter serves segments. Reading walks the object name by name and
 * matches each name against a fixed options table. The matched index decides which local variable
 * is set, and the object is built only after endObject. A key whose value is JSON null fails at
 * once, while a key that never appears fails after the loop. Writing emits all four keys in a
 * fixed order and rejects a null request.
 */
package ru.caldefen.data.remote.request.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetBannersRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetBannersRequest>() {

    /**
     * The index order here must match the when branches below: 0 region, 1 city, 2 shop_id, 3
     * segments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("region", "city", "shop_id", "segments")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "region")
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "segments")

    override fun fromJson(reader: JsonReader): GetBannersRequest {
        reader.beginObject()
        var region: String? = null
        var city: String? = null
        var shopId: String? = null
        var segments: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one, so the last
                // occurrence wins.
                0 -> region = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region", reader)
                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                2 -> shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id", reader)
                3 -> segments = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("segments", "segments", reader)
            }
        }
        reader.endObject()
        // These checks catch keys that never appeared in the input, and they run only after the
        // whole object has been consumed.
        return GetBannersRequest(
            region = region ?: throw Util.missingProperty("region", "region", reader),
            city = city ?: throw Util.missingProperty("city", "city", reader),
            shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader),
            segments = segments ?: throw Util.missingProperty("segments", "segments", reader)
        )
    }

    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("GetBannersRequest").append(')') }

    override fun toJson(writer: JsonWriter, value_: GetBannersRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region")
        stringAdapter.toJson(writer, value_.region)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("shop_id")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("segments")
        listAdapter.toJson(writer, value_.segments)
        writer.endObject()
    }
}
