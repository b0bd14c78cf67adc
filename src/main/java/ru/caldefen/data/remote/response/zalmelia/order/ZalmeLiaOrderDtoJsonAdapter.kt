/*
 * Reads and writes the order JSON object, where "id" is required and "need_verify" may be omitted.
 * fromJson records in a bit mask which defaultable values were actually read. When need_verify was
 * present, it calls the plain constructor. Otherwise it reflectively calls Kotlin's
 * default-arguments constructor and passes the mask, so the declared default fills the gap. That
 * constructor is looked up once and cached for later calls.
 */
package ru.caldefen.data.remote.response.zalmelia.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZalmeLiaOrderDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ZalmeLiaOrderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "need_verify")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isNeedVerify")

    /**
     * The field is volatile so a constructor cached by one thread is visible to others. Concurrent
     * first calls may each look it up and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ZalmeLiaOrderDto>? = null

    override fun fromJson(reader: JsonReader): ZalmeLiaOrderDto {
        var id: Long? = null
        // This false is only a placeholder. When the key is absent, the mask bit stays set and the
        // constructor substitutes the declared default instead.
        var isNeedVerify: Boolean? = false
        // Bit n stands for constructor parameter n, and a set bit means "use the default".
        // Starting from -1 (0xFFFFFFFF), clearing bit 1 for isNeedVerify gives 0xFFFFFFFD, which
        // is -3.
        var localMask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id was declared non-null, so fail if we see a null value.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    // need_verify was declared non-null, so fail if we see a null value.
                    isNeedVerify = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNeedVerify",
                        "need_verify",
                        reader
                    )
                    // Clear bit 1 to mark that need_verify was present.
                    localMask = localMask and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Call the happy-path constructor.
        if (localMask == 0xfffffffd.toInt()) {
            // localMask == 0xFFFFFFFD means every bit is set except bit 1, so need_verify was read.
            return ZalmeLiaOrderDto(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                isNeedVerify = isNeedVerify!!
            )
        }

        // need_verify was absent, so let the default-arguments constructor fill in its default.
        var constructorRef: Constructor<ZalmeLiaOrderDto>? = this.constructorRef
        if (constructorRef == null) {
            // The parameter types are the two properties, then the Int mask, then the marker type,
            // matching the default-arguments constructor's signature. A mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            constructorRef = ZalmeLiaOrderDto::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        }
        // A missing id still fails on this path. The trailing null fills the marker slot.
        return constructorRef.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            isNeedVerify,
            localMask,
            null,
        )
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ZalmeLiaOrderDto").append(')')
    }

    /**
     * need_verify is always written, even when false, so reading the output back yields an equal
     * object.
     */
    override fun toJson(writer: JsonWriter, value: ZalmeLiaOrderDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("need_verify")
        booleanAdapter.toJson(writer, value.isNeedVerify)
        writer.endObject()
    }
}
