/*
 * Converts a subscription condition between JSON and SubscriptionConditionDto. fromJson keeps
 * "image" exactly as given, null included, and requires "text" to be a non-null string. toJson
 * writes both keys in that order. Unknown keys are skipped.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes SubscriptionConditionDto with the wire names of its annotations.
 */
internal class SubscriptionConditionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionConditionDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("image", "text")

    /**
     * Both adapters come from the same String request and differ only in their declared
     * nullability. That is why the reader checks "text" for null itself.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): SubscriptionConditionDto {
        // image stays null when its key is absent, which matches the nullable property. text must
        // be set before the constructor call.
        var image: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = nullableStringAdapter.fromJson(reader)
                // A repeated "text" key keeps the last value, but a null anywhere among its
                // occurrences throws.
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent "text" throws missingProperty. For example, {"image":"a.png"} fails, while
        // {"text":"x"} yields image null.
        return SubscriptionConditionDto(
            image = image,
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionConditionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        // A null image has its name dropped from output unless the writer serializes nulls.
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionConditionDto)"
}
