/*
 * Reads and writes FetchDeleteAccountSmsDto as a JSON object with date_end and date_now keys.
 * fromJson matches keys through the prebuilt options, records which fields were seen in a bitmask,
 * and skips unknown keys; an explicit JSON null throws instead of defaulting. When both fields
 * arrive it calls the primary constructor, otherwise it reflectively invokes the Kotlin defaults
 * constructor so missing fields take their declared defaults. toJson writes both keys in a fixed
 * order.
 */
package ru.caldefen.data.remote.response.deleteaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class FetchDeleteAccountSmsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FetchDeleteAccountSmsDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("date_end", "date_now")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "dateEnd")

    override fun fromJson(reader: JsonReader): FetchDeleteAccountSmsDto {
        var dateEnd: String? = null
        var dateNow: String? = null
        // Every bit starts set; bit 0 is cleared once date_end is read and bit 1 once date_now is
        // read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    dateEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateEnd",
                        "date_end",
                        reader,
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    dateNow = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateNow",
                        "date_now",
                        reader,
                    )
                    mask = mask and 2.inv()
                }

                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -4, with bits 0 and 1 both cleared, so both locals are non-null and the
        // casts hold; if only date_end was read, mask is -2 and the still-set bit 1 makes dateNow
        // default to an empty string.
        return if (mask == 0xfffffffc.toInt()) {
            FetchDeleteAccountSmsDto(
                dateEnd = dateEnd as String,
                dateNow = dateNow as String,
            )
        } else {
            // Looked up on first need and cached; concurrent first calls may each look it up,
            // which only repeats the same work.
            val localConstructor = constructorRef ?: FetchDeleteAccountSmsDto::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            localConstructor.newInstance(dateEnd, dateNow, mask, null)
        }
    }

    @Volatile private var constructorRef: Constructor<FetchDeleteAccountSmsDto>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FetchDeleteAccountSmsDto)"

    override fun toJson(writer: JsonWriter, value: FetchDeleteAccountSmsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_end")
        stringAdapter.toJson(writer, value.dateEnd)
        writer.name("date_now")
        stringAdapter.toJson(writer, value.dateNow)
        writer.endObject()
    }
}
