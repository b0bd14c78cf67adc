/*
 * Converts JSON objects holding an "items" array to LanvaTraDto and back, parsing the array with a
 * Moshi list adapter built once per instance. fromJson uses a bitmask to track whether "items"
 * appeared, then calls either the plain constructor or a cached reflective one that applies
 * defaults.
 */
package ru.caldefen.data.remote.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class LanvaTraDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LanvaTraDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * The "lanvaTra" argument names the property in error messages, while the JSON key is "items".
     */
    private val lanvaTraAdapter: JsonAdapter<List<CatalogSectionDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CatalogSectionDto::class.java
            ),
            emptySet(),
            "lanvaTra"
        )

    /**
     * Looked up once, the first time it is needed; volatile so other threads see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<LanvaTraDto>? = null

    override fun fromJson(reader: JsonReader): LanvaTraDto {
        reader.beginObject()
        // All bits are set at the start, and reading "items" clears bit 0, giving -2, so -1 after
        // the loop means the key was absent.
        var bitmask = -1
        var lanvaTra: List<CatalogSectionDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // lanvaTra
                    lanvaTra = lanvaTraAdapter.fromJson(reader)
                    bitmask = bitmask and 0x1.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All properties were present in the JSON, no defaults needed
        if (bitmask == -2) {
            return LanvaTraDto(
                lanvaTra = lanvaTra
            )
        }

        // Only reached without "items": bit 0 still set tells this constructor to use lanvaTra's
        // default, and the trailing null fills its marker parameter.
        val localConstructor: Constructor<LanvaTraDto> = this.constructorRef ?:
        LanvaTraDto::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        return localConstructor.newInstance(
            lanvaTra,
            bitmask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LanvaTraDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        lanvaTraAdapter.toJson(writer, value.lanvaTra)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("LanvaTraDto")
            append(')')
        }
    }
}
