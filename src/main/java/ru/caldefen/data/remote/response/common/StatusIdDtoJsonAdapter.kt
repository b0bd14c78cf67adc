/*
 * Reads and writes StatusIdDto as a JSON object with string fields "id" and "name", skipping
 * unknown keys. fromJson records in a bit mask which keys appeared; if either is missing it looks
 * up the Kotlin default-argument constructor once, caches it and passes the mask so that defaults
 * fill the gaps.
 */
package ru.caldefen.data.remote.response.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatusIdDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StatusIdDto>() {

    /**
     * selectName yields 0 for id, 1 for name and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    @Volatile
    private var constructorRef:
            Constructor<StatusIdDto>? = null

    override fun toString(): String =
        "GeneratedJsonAdapter(StatusIdDto)"

    override fun fromJson(reader: JsonReader): StatusIdDto {
        reader.beginObject()

        var idValue: String? = null
        var nameValue: String? = null
        // Bit 0 is id and bit 1 is name, and each bit clears when its key is read, even as JSON
        // null: -1 and ~1 = -2, then -2 and ~2 = -4.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idValue = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    nameValue = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        // Both fields were read, so no defaults are needed
        if (mask == -4) {
            return StatusIdDto(
                id = idValue,
                name = nameValue
            )
        }

        // Missing fields: let the synthetic constructor apply the defaults
        val ctor = constructorRef
            ?: StatusIdDto::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                .also { constructorRef = it }

        // With only id present the mask is -2, so bit 1 stays set and name takes its default.
        return ctor.newInstance(idValue, nameValue, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: StatusIdDto?
    ) {
        // Null is refused here; nullable values go through nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
