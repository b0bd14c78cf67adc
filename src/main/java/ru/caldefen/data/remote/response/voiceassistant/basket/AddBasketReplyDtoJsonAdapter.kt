/*
 * Reads and writes AddBasketReplyDto as a JSON object with Moshi, passing the nested add_basket
 * object to the AddBasketDto adapter taken from the given Moshi, so the inner object is checked
 * key by key on read. Keys may arrive in any order, and unknown ones are skipped.
 */
package ru.caldefen.data.remote.response.voiceassistant.basket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddBasketReplyDtoJsonAdapter(moshi: Moshi) : JsonAdapter<AddBasketReplyDto>() {
    /**
     * Position 0 maps to type and position 1 to add_basket in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "add_basket")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    private val addBasketDtoAdapter: JsonAdapter<AddBasketDto> =
            moshi.adapter<AddBasketDto>(AddBasketDto::class.java, emptySet(), "addBasket")

    override fun fromJson(reader: JsonReader): AddBasketReplyDto {
        var type: String? = null
        var addBasket: AddBasketDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // If the inner object lacks a key or holds a null, the AddBasketDto adapter throws
                // and the whole reply fails.
                1 -> addBasket = addBasketDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("addBasket", "add_basket", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required; an absent one throws a missing-property error.
        return AddBasketReplyDto(
                type = type ?: throw Util.missingProperty("type", "type", reader), addBasket =
                addBasket ?: throw Util.missingProperty("addBasket", "add_basket", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddBasketReplyDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("add_basket")
        addBasketDtoAdapter.toJson(writer, value.addBasket)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the label length: 21 for the prefix, 17 for the class name and 1 for the
        // parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("AddBasketReplyDto").append(')')
        return sb.toString()
    }
}
