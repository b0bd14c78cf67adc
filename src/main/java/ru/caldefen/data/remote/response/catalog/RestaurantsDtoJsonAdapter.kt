/*
 * Reads and writes a JSON object whose one known key, "items", holds an array of RestaurantDto,
 * and converts it to and from a RestaurantsDto. The element list itself is handled by a Moshi list
 * adapter. fromJson records in a bit mask whether "items" was seen. If it was, the object is built
 * directly; if not, a cached reflective constructor lets Kotlin supply the declared default.
 * toJson writes the same single key back.
 */
package ru.caldefen.data.remote.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RestaurantsDto].
 *
 * Converts the wrapper object `{"items":[...]}` to/from a [RestaurantsDto] matching API
 * key `"items"`.
 */
public class RestaurantsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantsDto>() {
    /**
     * selectName returns 0 for "items" and -1 for every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val restaurantsAdapter: JsonAdapter<List<RestaurantDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RestaurantDto::class.java),
            emptySet(),
            "restaurants"
        )

    @Volatile
    private var constructorRef: Constructor<RestaurantsDto>? = null

    override fun fromJson(reader: JsonReader): RestaurantsDto {
        var restaurants: List<RestaurantDto>? = null
        // All bits set means every parameter still wants its default; reading "items" clears bit
        // 0, turning -1 into -2.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)

            // Unknown keys are skipped name and value, so extra fields in the response never fail
            // parsing.
            if (index == -1) {
                reader.skipName()
                reader.skipValue()

                continue
            }

            if (index == 0) {
                // A repeated "items" key overwrites the earlier list.
                restaurants = restaurantsAdapter.fromJson(reader)

                mask = mask and 1.inv()
            }
        }
        reader.endObject()

        return if (mask == -2) {
            RestaurantsDto(restaurants = restaurants)
        } else {
            // The mask is -1 here, so the synthetic constructor (list, mask, marker) uses the
            // default for the parameter whose bit is still set.
            val localConstructor: Constructor<RestaurantsDto> =
                constructorRef
                    ?: RestaurantsDto::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }

            localConstructor.newInstance(
                restaurants,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RestaurantsDto?) {
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        // "items" is always written, even when the list is null.
        writer.beginObject()
        writer.name("items")
        restaurantsAdapter.toJson(writer, value_.restaurants)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"RestaurantsDto"})"
}
