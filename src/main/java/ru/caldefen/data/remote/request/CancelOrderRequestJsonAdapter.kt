/*
 * Converts CancelOrderRequest to and from JSON with Moshi, reading id and reason in any order and
 * skipping unknown keys. A bitmask records whether reason appeared. If it did, the plain
 * constructor is used; otherwise a cached reflective defaults constructor lets reason take its
 * default.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class CancelOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOrderRequest>() {
    private val options = JsonReader.Options.of("id", "reason")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "reason")

    @Volatile
    private var constructorRef: Constructor<CancelOrderRequest>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): CancelOrderRequest {
        var id: String? = null
        var reason: String? = null
        // Bit 1 stands for reason, the second constructor parameter; a set bit asks the
        // constructor for that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null id fails here, while a missing id fails after the object ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                1 -> {
                    reason = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with bit 1 cleared, so the direct path runs only when a reason key was
        // read, null values included.
        if (mask == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CancelOrderRequest(id = id ?: throw Util.missingProperty("id", "id",
                    reader), reason = reason)
        } else {
            // Reflectively invoke the synthetic defaults constructor (includes default-constructor
            // marker DefaultConstructorMarker)
            @Suppress("DEPRECATION")
            var localConstructorRef = constructorRef
            // Reflection runs only once, and later calls reuse the cached constructor.
            if (localConstructorRef == null) {
                localConstructorRef = CancelOrderRequest::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructorRef
            }
            // With reason absent, the mask stays -1, so the constructor applies the default of
            // null for reason; the final null fills the marker argument.
            return localConstructorRef!!.newInstance(id ?: throw Util.missingProperty("id",
                    "id", reader), reason, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CancelOrderRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always named; whether a null reason is emitted depends on the writer's
        // null setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the built label.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CancelOrderRequest").append(')') }
}
