/*
 * Converts RecipientDto to and from a JSON object with keys fio, phone and email, all read and
 * written through one shared nullable String adapter. fromJson records in a bit mask which keys
 * appeared and uses the plain constructor only when all three did, otherwise a cached
 * default-argument constructor. toJson always writes the three keys in order.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecipientDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecipientDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fio",
        "phone",
        "email",
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "fio")

    @Volatile
    private var constructorRef: Constructor<RecipientDto>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RecipientDto").append(')')
    }

    override fun fromJson(reader: JsonReader): RecipientDto {
        var fio: String? = null
        var phone: String? = null
        var email: String? = null
        // Bits 0, 1 and 2 stand for fio, phone and email, and reading a key clears its bit: fio
        // and email alone give 0xfffffffa.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both name and value leaves the reader on the next key, so extra
                    // fields are ignored.
                    reader.skipValue()
                }
                0 -> {
                    fio = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    email = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffff8.toInt()) {
            return RecipientDto(
                fio = fio,
                phone = phone,
                email = email,
            )
        } else {
            // With phone missing, mask bit 1 stays set and the constructor substitutes
            // RecipientDto's default null for phone; the trailing null fills the marker parameter.
            val localConstructor: Constructor<RecipientDto> = this.constructorRef ?:
            RecipientDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(fio, phone, email, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RecipientDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null values are written or dropped according to the writer's serializeNulls setting.
        writer.name("fio")
        stringAdapter.toJson(writer, value.fio)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
