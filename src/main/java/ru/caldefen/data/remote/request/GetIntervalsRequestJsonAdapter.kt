/*
 * Converts GetIntervalsRequest to and from a JSON object with snake_case keys. fromJson reads keys
 * in any order into local variables and builds the object only after the closing brace is
 * consumed. toJson writes all six keys in a fixed order. Only deliveryType is required. The other
 * five fields stay null when their keys are absent, and the adapters created from the given Moshi
 * are reused for every call.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetIntervalsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetIntervalsRequest>() {
    /**
     * The position of each key here is the index selectName returns, so the numbered branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city_id", "delivery_type",
            "shop_id", "address_id", "delivery_area", "partner_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cityId")

    private val deliveryTypeAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "deliveryType")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, which matches the nullable
     * addressId.
     */
    private val addressIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "addressId")

    /**
     * Capacity 41 is exactly the result length: 21 characters for the prefix, 19 for the class
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("GetIntervalsRequest").append(')') }

    override fun fromJson(reader: JsonReader): GetIntervalsRequest {
        var cityId: String? = null
        var deliveryType: String? = null
        var shopId: String? = null
        var addressId: Int? = null
        var deliveryArea: String? = null
        var partnerCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cityId = stringAdapter.fromJson(reader)
                // A delivery_type key whose value is JSON null is rejected here, before the object
                // is finished.
                1 -> deliveryType = deliveryTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliveryType", "delivery_type", reader)
                2 -> shopId = stringAdapter.fromJson(reader)
                3 -> addressId = addressIdAdapter.fromJson(reader)
                4 -> deliveryArea = stringAdapter.fromJson(reader)
                5 -> partnerCode = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A delivery_type key that never appeared is reported here as a missing property rather
        // than as an unexpected null.
        return GetIntervalsRequest(
                cityId = cityId,
                deliveryType = deliveryType
                        ?: throw Util.missingProperty("deliveryType", "delivery_type", reader),
                shopId = shopId,
                addressId = addressId,
                deliveryArea = deliveryArea,
                partnerCode = partnerCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetIntervalsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city_id")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("delivery_type")
        deliveryTypeAdapter.toJson(writer, value_.deliveryType)
        writer.name("shop_id")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("address_id")
        addressIdAdapter.toJson(writer, value_.addressId)
        writer.name("delivery_area")
        stringAdapter.toJson(writer, value_.deliveryArea)
        writer.name("partner_code")
        stringAdapter.toJson(writer, value_.partnerCode)
        writer.endObject()
    }
}
