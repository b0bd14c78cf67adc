/*
 * Parses and writes RestaurantDto objects field by field, mapping snake_case JSON keys to its
 * properties. fromJson reads keys in any order into nullable locals and skips unknown ones. It
 * then checks that every required field was seen before building the object, while id and icon may
 * be null or absent. toJson writes all seven keys in the same order as the options list.
 */
package ru.caldefen.data.remote.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RestaurantDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestaurantDto>() {
    /**
     * Each key's position here is the index selectName returns, and the when branches below must
     * match it; keys not listed give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "icon",
        "placeholder",
        "min_time",
        "max_time",
        "min_price"
    )

    // Кэшируем адаптеры для примитивов (String, Double)
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Same String type as stringAdapter; non-nullness is enforced by the ?: throw at each call
     * site, not by this adapter.
     */
    private val requiredStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "minPrice")

    override fun fromJson(reader: JsonReader): RestaurantDto {
        reader.beginObject()

        // Every local starts null, so a null after the loop means the key never appeared.
        var id: String? = null
        var name: String? = null
        var icon: String? = null
        var placeholder: String? = null
        var minTime: String? = null
        var maxTime: String? = null
        var minPrice: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                // An explicit JSON null for a required key throws unexpectedNull here, separately
                // from the missing-key error raised after the loop; a repeated key overwrites the
                // earlier value.
                1 -> name = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> icon = stringAdapter.fromJson(reader)
                3 -> placeholder = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholder", "placeholder", reader)
                4 -> minTime = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTime", "min_time", reader)
                5 -> maxTime = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxTime", "max_time", reader)
                6 -> minPrice = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minPrice", "min_price", reader)

                // Пропускаем неизвестные поля
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Валидация обязательных полей
        when {
            name == null -> throw Util.missingProperty("name", "name", reader)
            placeholder == null -> throw Util.missingProperty("placeholder", "placeholder", reader)
            minTime == null -> throw Util.missingProperty("minTime", "min_time", reader)
            maxTime == null -> throw Util.missingProperty("maxTime", "max_time", reader)
            minPrice == null -> throw Util.missingProperty("minPrice", "min_price", reader)
        }

        // Each !! follows a check above that throws on null, so none of them fires.
        return RestaurantDto(
            id = id,
            name = name!!,
            icon = icon,
            placeholder = placeholder!!,
            minTime = minTime!!,
            maxTime = maxTime!!,
            minPrice = minPrice!!
        )
    }

    override fun toJson(writer: JsonWriter, value: RestaurantDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        requiredStringAdapter.toJson(writer, value.name)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("placeholder")
        requiredStringAdapter.toJson(writer, value.placeholder)
        writer.name("min_time")
        requiredStringAdapter.toJson(writer, value.minTime)
        writer.name("max_time")
        requiredStringAdapter.toJson(writer, value.maxTime)
        writer.name("min_price")
        doubleAdapter.toJson(writer, value.minPrice)
        writer.endObject()
    }

    /**
     * Capacity 35 fits the 35-character result "GeneratedJsonAdapter(RestaurantDto)".
     */
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("RestaurantDto")
            append(')')
        }
    }
}
