/*
 * Converts OrderPartnerDto to and from JSON with three optional string keys. fromJson records
 * which keys it read in a bitmask. If all three were read, it calls the primary constructor
 * directly. If not, it calls a constructor that takes the mask and fills in defaults, found by
 * reflection once and cached in constructorRef. toJson always writes all three keys.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderPartnerDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderPartnerDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "title",
        "name"
    )

    /**
     * This single nullable String adapter is shared by code, title and name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "code")

    /**
     * The constructor is cached after its first lookup, and Volatile makes the stored reference
     * visible to other threads. Two threads that race here each look it up, and either result is
     * kept.
     */
    @Volatile
    private var constructorRef: Constructor<OrderPartnerDto>? = null

    override fun fromJson(reader: JsonReader): OrderPartnerDto {
        var code: String? = null
        var title: String? = null
        var name: String? = null
        // A set bit marks a parameter that was not read and keeps its default value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // Since -2 is every bit except bit 0, this clears the bit for code. Likewise
                    // -3 clears bit 1 for title and -5 clears bit 2 for name.
                    mask = mask and -2
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    name = stringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value equals -1 with the low three bits cleared, which means all three keys were
        // read. For example, input with only "code" leaves the mask at -2 and takes the reflective
        // branch.
        if (mask == 0b1111_1111_1111_1111_1111_1111_1111_1000.toInt()) {
            return OrderPartnerDto(code, title, name)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OrderPartnerDto> = this.constructorRef ?: OrderPartnerDto::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask tells the constructor which parameters get defaults, and null fills the
            // marker argument.
            return localConstructor.newInstance(code,
                title, name, mask, null)
        }
    }

    /**
     * The capacity 37 equals the length of the text that is built.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OrderPartnerDto").append(')')
    }

    override fun toJson(writer: JsonWriter, value_: OrderPartnerDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
