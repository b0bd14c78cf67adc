/*
 * Converts GetCatalogRequest to and from a JSON object whose two keys, city_id and shop_id, both
 * hold strings. fromJson reads the object in one pass, matches each key against the options table,
 * decodes matched values with one shared String adapter, and skips any other key along with its
 * value. Both values must be present and non-null, or a Util exception names the property and its
 * JSON key. toJson always writes city_id first, then shop_id.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [GetCatalogRequest].
 */
@Suppress(
    "DEPRECATION",
    "ReplaceGetOrSet",
    "unused",
)
class GetCatalogRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetCatalogRequest>() {
    /**
     * Key order matters here: selectName returns 0 for city_id, 1 for shop_id and -1 for any other
     * key, and the when branches in fromJson depend on these indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("city_id", "shop_id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "cityId")

    override fun fromJson(reader: JsonReader): GetCatalogRequest {
        var cityId: String? = null
        var shopId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    cityId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cityId", "city_id", reader)
                1 ->
                    shopId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("shopId", "shop_id",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This runs only after the whole object has been read, so a null here means the key never
        // appeared. A key given as JSON null has already thrown inside the loop.
        return GetCatalogRequest(
            cityId = cityId ?:throw Util.missingProperty("cityId", "city_id",
                reader),
            shopId = shopId ?:throw Util.missingProperty("shopId", "shop_id",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCatalogRequest?) {
        // A null value throws instead of being written as JSON null. Callers that need null go
        // through nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("city_id")
        stringAdapter.toJson(writer, value.cityId)

        writer.name("shop_id")
        stringAdapter.toJson(writer, value.shopId)

        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(39)
            .append("GeneratedJsonAdapter(")
            .append("GetCatalogRequest")
            .append(')')
            .toString()
    }
}
