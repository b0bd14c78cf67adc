/*
 * Reads and writes OrderReasonDto as a JSON object with the keys code and title, both handled by
 * one nullable string adapter. fromJson records which keys appeared in a bit mask. When both keys
 * appeared it builds the object directly. Otherwise it uses the Kotlin default-arguments
 * constructor, which is found by reflection once and then cached.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderReasonDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderReasonDto>() {
    /**
     * The index order here must match the when branches in fromJson and the bit that each branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "title")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "code",
        )

    @Volatile
    private var constructorRef: Constructor<OrderReasonDto>? = null

    override fun fromJson(reader: JsonReader): OrderReasonDto {
        reader.beginObject()
        var code: String? = null

        var title: String? = null

        // Every bit starts set, and a bit is cleared when its key is read, so a set bit marks an
        // absent property. An explicit JSON null still clears the bit, and a repeated key
        // overwrites the earlier value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // When both keys were seen, the mask is 0xfffffffc. If only code arrives, mask0 is
        // 0xfffffffe, and bit 2 tells the synthetic constructor to use the default for title.
        if (mask0 == 0xfffffffc.toInt()) {
            return OrderReasonDto(
                code,
                title,
            )
        } else {
            // Some properties were absent: go through the synthetic constructor that applies the defaults
            val localConstructor: Constructor<OrderReasonDto> =
                this.constructorRef
                    ?: OrderReasonDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                code,
                title,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrderReasonDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(
            writer,
            value.code,
        )
        writer.name("title")
        stringAdapter.toJson(
            writer,
            value.title,
        )
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("OrderReasonDto").append(')')
        }
    }
}
