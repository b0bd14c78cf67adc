/*
 * Reads and writes a GeoCodePointDto as a JSON object with a single pos key, and hands the string
 * value itself to Moshi's String adapter. fromJson uses a bit mask to track whether pos appeared.
 * If it did, the data class constructor is called directly. If not, a reflective defaults
 * constructor is looked up once, cached in a volatile field, and given the mask so the parameter
 * default applies.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeoCodePointDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoCodePointDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pos")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pos")

    @Volatile
    private var constructorRef: Constructor<GeoCodePointDto>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GeoCodePointDto").append(')')
    }

    override fun fromJson(reader: JsonReader): GeoCodePointDto {
        var pos: String? = null
        // Bit 0 set means pos was not read; reading pos clears it, so -1 and 1.inv() gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for pos and -1 for any other key, which is then skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    pos = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return GeoCodePointDto(
                    pos = pos
                )
        } else {
            val localConstructor: Constructor<GeoCodePointDto> = this.constructorRef ?:
                    GeoCodePointDto::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(
                    pos,
                    mask0,
                    null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeoCodePointDto?) {
        // Null is rejected here, so writing a nullable value needs a nullSafe wrapper around this
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pos")
        stringAdapter.toJson(writer, value_.pos)
        writer.endObject()
    }
}
