/*
 * Converts RateOrderRequest to and from a JSON object with keys id, rate and comment. Reading
 * rejects an explicit null for id or rate and records in a bitmask whether comment appeared. After
 * the object closes, the mask chooses between the plain constructor and a reflective one that lets
 * the class supply comment's default. That reflective constructor is looked up once and cached.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RateOrderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RateOrderRequest>() {

    /**
     * The position of each name is the index selectName returns, so this order must match branches
     * 0, 1 and 2 below; unmatched keys yield -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "rate", "comment")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rate")

    private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comment")

    /**
     * Filled on first use by fromJson; volatile so a constructor stored by one thread is seen by
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<RateOrderRequest>? = null

    override fun fromJson(reader: JsonReader): RateOrderRequest {
        var id: String? = null
        var rate: Int? = null
        var comment: String? = null
        // All bits start set, and bit 2 (value 4) means comment was not read. Reading comment
        // gives -1 and 4.inv() = 0xfffffffb, the only other value mask can take.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent key is reported after the
                    // loop.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    rate = intAdapter.fromJson(reader)
                    if (rate == null) {
                        throw Util.unexpectedNull("rate", "rate", reader)
                    }
                }
                2 -> {
                    comment = commentAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every parameter with a default was read, so the primary constructor is enough
        if (mask == 0xfffffffb.toInt()) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            } else if (rate == null) {
                throw Util.missingProperty("rate", "rate", reader)
            }
            return RateOrderRequest(id, rate, comment)
        } else {
            // The synthetic constructor fills in defaults for the parameters flagged in the mask
            val localConstructor: Constructor<RateOrderRequest> = this.constructorRef
                    ?: RateOrderRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // When comment is absent, mask is -1, so the constructor ignores the null comment
            // passed and uses the declared default. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    (id ?: throw Util.missingProperty("id", "id", reader)),
                    (rate ?: throw Util.missingProperty("rate", "rate", reader)),
                    comment, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: RateOrderRequest?) {
        // A null value is refused rather than written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("rate")
        intAdapter.toJson(writer, value.rate)
        writer.name("comment")
        commentAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) {
            append("GeneratedJsonAdapter").append("(").append("RateOrderRequest")
            append(")")
        }
    }
}
