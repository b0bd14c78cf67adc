/*
 * Converts RestaurantDto to and from JSON field by field. fromJson matches each key to an index in
 * the options table and keeps values in nullable locals. It builds the DTO only after endObject,
 * so a missing required key fails at the end, while an explicit null fails as soon as it is read.
 * toJson writes the same ten keys in a fixed order. All four delegate adapters come from the Moshi
 * instance passed in, and both directions use them.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RestaurantDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantDto>() {
    /**
     * The position of each name here must match the when branches in fromJson, with code at 0 and
     * delivery at 9. Reordering names without renumbering the branches would store values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "logo",
            "image", "avg_order_time", "min_order_sum", "delivery_price", "hours", "pickup",
            "delivery")

    /**
     * Reused for code, name, avg_order_time and hours; a null returned from it is turned into an
     * error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "code")

    /**
     * Used for logo and image, where a JSON null is kept as a Kotlin null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "logo")

    /**
     * Serves both min_order_sum and delivery_price, as the boolean adapter below serves pickup and
     * delivery.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "minOrderSum")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isPickupAvailable")

    override fun fromJson(reader: JsonReader): RestaurantDto {
        // Each local starts as null, so after the loop null means the key never appeared. For logo
        // and image, null may also come from an explicit JSON null, and both cases are accepted.
        var code: String? = null
        var name: String? = null
        var logo: String? = null
        var image: String? = null
        var avgOrderTime: String? = null
        var minOrderSum: Double? = null
        var deliveryPrice: Double? = null
        var hours: String? = null
        var isPickupAvailable: Boolean? = null
        var isDeliveryAvailable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for a required key throws here with both the property and JSON
                // names, so {"code": null} fails on this branch.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                2 -> logo = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> avgOrderTime = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("avgOrderTime", "avg_order_time", reader)
                5 -> minOrderSum = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("minOrderSum", "min_order_sum", reader)
                6 -> deliveryPrice = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("deliveryPrice", "delivery_price", reader)
                7 -> hours = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hours", "hours",
                        reader)
                8 -> isPickupAvailable = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isPickupAvailable", "pickup", reader)
                9 -> isDeliveryAvailable = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isDeliveryAvailable", "delivery", reader)
            }
        }
        reader.endObject()
        // A required key that never appeared throws missingProperty. If a key repeats, its last
        // value wins because each branch overwrites its local.
        return RestaurantDto(code = code ?: throw Util.missingProperty("code", "code", reader), name = name
                ?: throw Util.missingProperty("name", "name", reader), logo = logo, image = image,
                avgOrderTime = avgOrderTime ?: throw Util.missingProperty("avgOrderTime", "avg_order_time",
                reader), minOrderSum = minOrderSum ?: throw Util.missingProperty("minOrderSum",
                "min_order_sum", reader), deliveryPrice = deliveryPrice ?: throw Util.missingProperty(
                "deliveryPrice", "delivery_price", reader), hours = hours ?: throw Util.missingProperty(
                "hours", "hours", reader), isPickupAvailable = isPickupAvailable ?:
                throw Util.missingProperty("isPickupAvailable", "pickup", reader), isDeliveryAvailable =
                isDeliveryAvailable ?: throw Util.missingProperty("isDeliveryAvailable", "delivery", reader)
        )
    }

    override fun toJson(writer: JsonWriter, dto: RestaurantDto?) {
        // A null DTO is rejected; callers that must write null need to wrap this adapter with
        // nullSafe.
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, dto.code)
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        // logo and image are always written, as JSON null when absent, so the output always holds
        // all ten keys.
        writer.name("logo")
        nullableStringAdapter.toJson(writer, dto.logo)
        writer.name("image")
        nullableStringAdapter.toJson(writer, dto.image)
        writer.name("avg_order_time")
        stringAdapter.toJson(writer, dto.avgOrderTime)
        writer.name("min_order_sum")
        doubleAdapter.toJson(writer, dto.minOrderSum)
        writer.name("delivery_price")
        doubleAdapter.toJson(writer, dto.deliveryPrice)
        writer.name("hours")
        stringAdapter.toJson(writer, dto.hours)
        writer.name("pickup")
        booleanAdapter.toJson(writer, dto.isPickupAvailable)
        writer.name("delivery")
        booleanAdapter.toJson(writer, dto.isDeliveryAvailable)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 equals the length of the finished text,
        // GeneratedJsonAdapter(RestaurantDto).
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("RestaurantDto").append(')')
        return sb.toString()
    }
}
