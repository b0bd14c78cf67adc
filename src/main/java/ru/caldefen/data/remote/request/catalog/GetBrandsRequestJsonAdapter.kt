/*
 * Maps GetBrandsRequest to a JSON object whose single key is shop_id, while the Kotlin property is
 * shopId. fromJson skips every other key and fails if the value is null or the key never appears.
 */
package ru.caldefen.data.remote.request.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetBrandsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetBrandsRequest>() {
    private val options = JsonReader.Options.of("shop_id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "shopId")

    override fun fromJson(reader: JsonReader): GetBrandsRequest {
        var shopId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Error messages name both the property shopId and the JSON key shop_id, so a
                    // failure points to either side of the mapping.
                    shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shop_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetBrandsRequest(
            shopId = shopId ?: throw Util.missingProperty("shopId", "shop_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: GetBrandsRequest?) {
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // This key must stay the same as the one in options, or the written JSON would not read
        // back.
        writer.name("shop_id")
        stringAdapter.toJson(writer, request.shopId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetBrandsRequest)"
}
