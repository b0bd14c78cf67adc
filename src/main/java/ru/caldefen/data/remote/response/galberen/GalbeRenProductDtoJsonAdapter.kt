/*
 * Turns GalbeRenProductDto into JSON and back. Because message has a Kotlin default, fromJson
 * records in a bit mask whether its key appeared. When it did, fromJson calls the plain
 * constructor; when it did not, it uses the synthetic defaults constructor, which it finds by
 * reflection and caches.
 */
package ru.caldefen.data.remote.response.galberen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GalbeRenProductDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GalbeRenProductDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "items",
            "message",
        )

    private val listOfItemDtoAdapter: JsonAdapter<List<GalbeRenProductItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GalbeRenProductItemDto::class.java,
            ),
            emptySet(),
            "items",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "message",
        )

    @Volatile
    private var constructorRef: Constructor<GalbeRenProductDto>? = null

    override fun fromJson(reader: JsonReader): GalbeRenProductDto {
        reader.beginObject()
        var items: List<GalbeRenProductItemDto>? = null
        var message: String? = null
        // With all bits set, every optional parameter still takes its default; bit value 2 belongs
        // to message, the second parameter.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items =
                        listOfItemDtoAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "items",
                                "items",
                                reader,
                            )
                }

                1 -> {
                    // An explicit null is accepted for message, and the key still counts as
                    // present.
                    message = stringAdapter.fromJson(reader)
                    // Clearing bit 2 turns -1 into -3.
                    mask = mask and 2.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means message was given, so the ordinary constructor can be called with no defaults.
        if (mask == -3) {
            return GalbeRenProductDto(
                items =
                    items
                        ?: throw
                        missingProperty(
                            "items",
                            "items",
                            reader,
                        ),
                message = message,
            )
        }
        // Kotlin's defaults constructor takes the parameters plus an int mask and a marker
        // argument. It is looked up once and stored in the volatile field, and a race between
        // threads only repeats the lookup.
        val localConstructor: Constructor<GalbeRenProductDto> =
            constructorRef
                ?: GalbeRenProductDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
        // For a body lacking message, mask stays -1, so the constructor sees bit 2 set and fills
        // message with its default null; items is still checked for absence first.
        return localConstructor.newInstance(
            items ?: throw missingProperty(
                "items",
                "items",
                reader,
            ),
            message,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GalbeRenProductDto?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("items")
        listOfItemDtoAdapter.toJson(writer, value.items)
        writer.name("message")
        // A null message is handed to the delegate; whether the key then appears in the output
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * 40 is the exact length of GeneratedJsonAdapter(GalbeRenProductDto).
     */
    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("GalbeRenProductDto").append(
                ')',
            )
        }
}
