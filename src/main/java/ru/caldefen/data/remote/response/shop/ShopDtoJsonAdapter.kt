/*
 * Reads and writes ShopDto as a JSON object for Moshi. The constructor asks the given Moshi for
 * one adapter per value type, and these delegates are reused across fields: pics shares the
 * string-list adapter with services, and metro shares the nullable string adapter with xml_id.
 * fromJson collects each key into a nullable local in whatever order the object lists them, then
 * builds ShopDto once the object is closed. toJson writes the same fourteen keys back in a fixed
 * order.
 */
package ru.caldefen.data.remote.response.shop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ShopDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShopDto>() {

    /**
     * Position in this list is the index selectName returns, so the when branches in fromJson must
     * follow this exact order. Inserting a name here shifts every later branch; for example,
     * is_for_pickup is 13 only because it is the fourteenth entry.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("services", "pics",
        "intervals", "xml_id", "region", "city", "name", "type", "address", "metro", "hours",
        "lat", "long", "is_for_pickup")

    /**
     * The third argument only names the field in Moshi's lookup error messages. This
     * list-of-strings adapter also serves pics.
     */
    private val servicesAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "services")

    private val intervalsAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "intervals")

    private val xmlIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "xmlId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "region")

    /**
     * Built from the primitive double type and shared by lat and lng.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "lat")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isForPickup")


    override fun fromJson(reader: JsonReader): ShopDto {
        // Each field starts null, so after the loop a null means the key never appeared. That is
        // how missing required keys are told apart from present ones.
        var services: List<String>? = null
        var pics: List<String>? = null
        var intervals: Map<String, List<String>>? = null
        var xmlId: String? = null
        var region: String? = null
        var city: String? = null
        var name: String? = null
        var type: String? = null
        var address: String? = null
        var metro: String? = null
        var hours: String? = null
        var lat: Double? = null
        var lng: Double? = null
        var isForPickup: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once with unexpectedNull,
                // naming both the property and the JSON key.
                0 -> services = servicesAdapter.fromJson(reader) ?: throw unexpectedNull("services", "services", reader)
                1 -> pics = servicesAdapter.fromJson(reader) ?: throw unexpectedNull("pics", "pics", reader)
                // intervals, xml_id and metro accept null and may be absent, so they carry no
                // check here or in the constructor call below.
                2 -> intervals = intervalsAdapter.fromJson(reader)
                3 -> xmlId = xmlIdAdapter.fromJson(reader)
                4 -> region = stringAdapter.fromJson(reader) ?: throw unexpectedNull("region", "region", reader)
                5 -> city = stringAdapter.fromJson(reader) ?: throw unexpectedNull("city", "city", reader)
                6 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                7 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                8 -> address = stringAdapter.fromJson(reader) ?: throw unexpectedNull("address", "address", reader)
                9 -> metro = xmlIdAdapter.fromJson(reader)
                10 -> hours = stringAdapter.fromJson(reader) ?: throw unexpectedNull("hours", "hours", reader)
                11 -> lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
                // The JSON key long feeds the lng property, which is why the two names in the
                // error differ.
                12 -> lng = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lng", "long", reader)
                13 -> isForPickup = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isForPickup", "is_for_pickup", reader)
                -1 -> {
                    // Names not in options give -1. The name and its whole value, nested or not,
                    // are skipped, so unknown keys are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so a required key absent from the object is reported through
        // missingProperty. For example, an object lacking hours fails here even if every other key
        // is present.
        return ShopDto(
            services = services ?: throw missingProperty("services", "services", reader),
            pics = pics ?: throw missingProperty("pics", "pics", reader),
            intervals = intervals, xmlId = xmlId,
            region = region ?: throw missingProperty("region", "region", reader),
            city = city ?: throw missingProperty("city", "city", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            address = address ?: throw missingProperty("address", "address", reader),
            metro = metro,
            hours = hours ?: throw missingProperty("hours", "hours", reader),
            lat = lat ?: throw missingProperty("lat", "lat", reader),
            lng = lng ?: throw missingProperty("lng", "long", reader),
            isForPickup = isForPickup ?: throw missingProperty("isForPickup", "is_for_pickup", reader)
        )
    }

    /**
     * A null input is rejected instead of written as JSON null; wrapping the adapter with
     * nullSafe() allows null.
     */
    override fun toJson(writer: JsonWriter, input_: ShopDto?) {
        if (input_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("services")
        servicesAdapter.toJson(writer, input_.services)
        writer.name("pics")
        servicesAdapter.toJson(writer, input_.pics)
        // Nullable fields are passed on as they are. Whether a null intervals, xml_id or metro
        // emits its key depends on the writer's serializeNulls setting.
        writer.name("intervals")
        intervalsAdapter.toJson(writer, input_.intervals)
        writer.name("xml_id")
        xmlIdAdapter.toJson(writer, input_.xmlId)
        writer.name("region")
        stringAdapter.toJson(writer, input_.region)
        writer.name("city")
        stringAdapter.toJson(writer, input_.city)
        writer.name("name")
        stringAdapter.toJson(writer, input_.name)
        writer.name("type")
        stringAdapter.toJson(writer, input_.type)
        writer.name("address")
        stringAdapter.toJson(writer, input_.address)
        writer.name("metro")
        xmlIdAdapter.toJson(writer, input_.metro)
        writer.name("hours")
        stringAdapter.toJson(writer, input_.hours)
        writer.name("lat")
        doubleAdapter.toJson(writer, input_.lat)
        // Written back under long, matching the key fromJson reads for lng.
        writer.name("long")
        doubleAdapter.toJson(writer, input_.lng)
        writer.name("is_for_pickup")
        booleanAdapter.toJson(writer, input_.isForPickup)
        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of the result: 21 characters of GeneratedJsonAdapter(, 7 of
     * ShopDto and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("ShopDto")
        append(')')
    }
}
