/*
 * Converts SubscriptionBlockItemDto to and from JSON with Moshi's streaming reader and writer.
 * fromJson scans the object's keys once, matching each against options by index. It keeps each
 * value in a nullable local and builds the DTO only after endObject, when it checks the required
 * text. toJson passes all four fields, null ones included, to the string adapters in a fixed key
 * order.
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubscriptionBlockItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionBlockItemDto>() {


    /**
     * Index order here drives the when branches below: text is 0, image 1, btn_text 2, action 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text", "image", "btn_text", "action"
    )

    private val textAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "text"
    )
    /**
     * One nullable string adapter serves image, btn_text and action, since all three are String?.
     */
    private val imageAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "image"
    )

    override fun fromJson(reader: JsonReader): SubscriptionBlockItemDto {
        var text: String? = null
        var image: String? = null
        var buttonText: String? = null
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for text is rejected here at once; a missing text key is caught
                    // only after the loop.
                    text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "text", "text", reader
                    )
                }
                1 -> {
                    image = imageAdapter.fromJson(reader)
                }
                2 -> {
                    buttonText = imageAdapter.fromJson(reader)
                }
                3 -> {
                    action = imageAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, because each branch overwrites its
        // local.
        return SubscriptionBlockItemDto(
            text = text ?: throw Util.missingProperty(
                "text",
                "text",
                reader
            ),
            image = image, buttonText = buttonText, action = action
        )
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionBlockItemDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("image")
        imageAdapter.toJson(writer, value.image)
        writer.name("btn_text")
        imageAdapter.toJson(writer, value.buttonText)
        writer.name("action")
        imageAdapter.toJson(writer, value.action)
        writer.endObject()
    }


    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionBlockItemDto)"
}
