/*
 * Reads and writes CitiesDto as a JSON object with the single key "items", using a Moshi-provided
 * adapter for the list of CityDto. Unknown keys are skipped. A one-bit mask decides whether the
 * default for items must be applied through a reflective constructor, which is cached after first
 * use.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CitiesDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiesDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfCityDtoAdapter: JsonAdapter<List<CityDto>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CityDto::class.java),
        setOf(),
        "items"
    )

    @Volatile
    private var constructorRef: Constructor<CitiesDto>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): CitiesDto {
        var items: List<CityDto>? = null
        // Each set bit marks a parameter not read, for which the constructor default applies.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfCityDtoAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -1 with bit 0 cleared is -2, meaning "items" was present and the plain
        // constructor is enough; a missing key leaves the mask at -1.
        if (mask0 == -2) {
            return CitiesDto(
                items = items
            )
        }
        val localConstructor: Constructor<CitiesDto> = this.constructorRef
            ?: CitiesDto::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(items, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CitiesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfCityDtoAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * The capacity 31 is exactly the length of "GeneratedJsonAdapter(CitiesDto)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CitiesDto").append(')')
    }
}
