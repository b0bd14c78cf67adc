/*
 * Converts a RestaurantDetailsDto to and from JSON with Moshi, mapping each snake_case JSON key to
 * a Kotlin property. Each field type gets its own adapter, obtained once from the Moshi instance
 * when this class is built, so nested sections, items and paging are parsed by their own adapters.
 * Reading walks the object once and stores values in local variables. It builds the DTO only after
 * the closing brace and rejects any required key that is missing or explicitly null. Writing emits
 * the names in the same order as the options table.
 */
package ru.caldefen.data.remote.response.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.common.PagingDto

internal class RestaurantDetailsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantDetailsDto>() {
    /**
     * The order of these names matters. selectName returns the position of the matched key, and
     * the branches in fromJson expect 0 for "code" through 17 for "paging". Inserting or moving a
     * name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "logo", "image", "avg_order_time",
        "min_order_sum", "delivery_price", "hours", "short_desc", "delivery_desc", "address", "lat", "lon", "pickup",
        "delivery", "sections", "items", "paging")

    /**
     * One String adapter serves every required text field, not just code. The third argument is
     * only a label that Moshi uses when reporting a failure to create the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * JSON null passes through this adapter as Kotlin null, so logo and image may be null or
     * absent without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "logo")

    /**
     * This adapter is shared by minOrderSum, deliveryPrice, lat and lon. A null result for any of
     * these fields becomes an error in fromJson.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "minOrderSum")

    /**
     * This adapter is used for both the pickup and the delivery flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isPickupAvailable")

    /**
     * Each array element is read by the RestaurantSectionDto adapter that Moshi resolves for the
     * parameterized List type.
     */
    private val sectionListAdapter: JsonAdapter<List<RestaurantSectionDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RestaurantSectionDto::class.java), emptySet(),
            "sections")

    /**
     * The items array is read element by element into RalsaTixDto values.
     */
    private val productListAdapter: JsonAdapter<List<RalsaTixDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RalsaTixDto::class.java), emptySet(),
            "items")

    private val pagingAdapter: JsonAdapter<PagingDto> = moshi.adapter(PagingDto::class.java, emptySet(), "paging")

    /**
     * Every local starts as null, which means the key has not been seen yet. Each branch assigns
     * its local, so if a key appears twice, the later value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): RestaurantDetailsDto {
        var code: String? = null
        var name: String? = null
        var logo: String? = null
        var image: String? = null
        var avgOrderTime: String? = null
        var minOrderSum: Double? = null
        var deliveryPrice: Double? = null
        var hours: String? = null
        var shortDescription: String? = null
        var deliveryDescription: String? = null
        var address: String? = null
        var lat: Double? = null
        var lon: Double? = null
        var isPickupAvailable: Boolean? = null
        var isDeliveryAvailable: Boolean? = null
        var sections: List<RestaurantSectionDto>? = null
        var items: List<RalsaTixDto>? = null
        var paging: PagingDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the prepared options table and returns its
            // index, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                // A required key that is present with a JSON null value fails here at once. The
                // error names both the Kotlin property and the JSON key.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                    reader)
                // Optional fields have no null check, so "logo": null leaves logo as null.
                2 -> logo = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> avgOrderTime = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("avgOrderTime", "avg_order_time", reader)
                5 -> minOrderSum = doubleAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("minOrderSum", "min_order_sum", reader)
                6 -> deliveryPrice = doubleAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deliveryPrice", "delivery_price", reader)
                7 -> hours = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hours", "hours",
                    reader)
                8 -> shortDescription = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("shortDescription", "short_desc", reader)
                9 -> deliveryDescription = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("deliveryDescription", "delivery_desc", reader)
                10 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                    "address", reader)
                11 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                    reader)
                12 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                    reader)
                13 -> isPickupAvailable = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isPickupAvailable", "pickup", reader)
                14 -> isDeliveryAvailable = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("isDeliveryAvailable", "delivery", reader)
                15 -> sections = sectionListAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("sections", "sections", reader)
                16 -> items = productListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                    "items", reader)
                17 -> paging = pagingAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paging",
                    "paging", reader)
                -1 -> {
                    // Unknown keys are discarded together with their values, so a response
                    // containing, for example, "rating": 4.5 still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject is called before the missing-key checks, so the reader has consumed the whole
        // object by the time an error is raised.
        reader.endObject()
        // A required key that never appeared leaves its local null, and missingProperty then
        // throws. For example, a response without "lat" fails here and names lat and its JSON key.
        // logo and image are passed through unchecked.
        return RestaurantDetailsDto(code = code ?: throw Util.missingProperty("code", "code", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader), logo = logo, image = image,
            avgOrderTime = avgOrderTime ?: throw Util.missingProperty("avgOrderTime", "avg_order_time",
                reader), minOrderSum = minOrderSum ?: throw Util.missingProperty("minOrderSum",
                "min_order_sum", reader), deliveryPrice = deliveryPrice ?: throw
            Util.missingProperty("deliveryPrice", "delivery_price", reader), hours = hours ?: throw
            Util.missingProperty("hours", "hours", reader), shortDescription = shortDescription ?: throw
            Util.missingProperty("shortDescription", "short_desc", reader), deliveryDescription =
            deliveryDescription ?: throw Util.missingProperty("deliveryDescription",
            "delivery_desc", reader), address = address ?: throw Util.missingProperty("address",
            "address", reader), lat = lat ?: throw Util.missingProperty("lat", "lat", reader), lon = lon ?:
        throw Util.missingProperty("lon", "lon", reader), isPickupAvailable = isPickupAvailable ?: throw
        Util.missingProperty("isPickupAvailable", "pickup", reader), isDeliveryAvailable =
            isDeliveryAvailable ?: throw Util.missingProperty("isDeliveryAvailable", "delivery", reader),
            sections = sections ?: throw Util.missingProperty("sections", "sections", reader), items =
            items ?: throw Util.missingProperty("items", "items", reader), paging = paging ?: throw
            Util.missingProperty("paging", "paging", reader))
    }

    /**
     * A null DTO is refused because this adapter writes only whole objects, as the exception
     * message states.
     */
    override fun toJson(writer: JsonWriter, value_: RestaurantDetailsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the same order as the options table, so output read back through
        // fromJson maps each key to its matching property.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("logo")
        // A null logo or image is handed to the nullable adapter instead of being rejected.
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("avg_order_time")
        stringAdapter.toJson(writer, value_.avgOrderTime)
        writer.name("min_order_sum")
        doubleAdapter.toJson(writer, value_.minOrderSum)
        writer.name("delivery_price")
        doubleAdapter.toJson(writer, value_.deliveryPrice)
        writer.name("hours")
        stringAdapter.toJson(writer, value_.hours)
        writer.name("short_desc")
        stringAdapter.toJson(writer, value_.shortDescription)
        writer.name("delivery_desc")
        stringAdapter.toJson(writer, value_.deliveryDescription)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("pickup")
        booleanAdapter.toJson(writer, value_.isPickupAvailable)
        writer.name("delivery")
        booleanAdapter.toJson(writer, value_.isDeliveryAvailable)
        writer.name("sections")
        // The lists and the paging object are written by the same adapters that read them, which
        // keeps both directions symmetric.
        sectionListAdapter.toJson(writer, value_.sections)
        writer.name("items")
        productListAdapter.toJson(writer, value_.items)
        writer.name("paging")
        pagingAdapter.toJson(writer, value_.paging)
        writer.endObject()
    }

    /**
     * The builder's initial capacity of 42 equals the length of the fixed label this method
     * returns.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("RestaurantDetailsDto").append(')') }
}
