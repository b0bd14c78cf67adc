/*
 * Reads and writes PopupBrineRaDto JSON by matching keys against a fixed option table. String
 * fields go to one shared String adapter, and the button object goes to the PopupButtonBrineRaDto
 * adapter. Reading is lenient: an absent key and an explicit null both leave a field null, and
 * unknown keys are skipped. Writing passes all three fields to the writer in fixed order, nulls
 * included.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class PopupBrineRaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopupBrineRaDto>() {
    /**
     * Key order here sets the indices selectName returns, so the branches 0, 1 and 2 in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "desc", "button")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val buttonAdapter: JsonAdapter<PopupButtonBrineRaDto?> =
        moshi.adapter(PopupButtonBrineRaDto::class.java, emptySet(),
        "button")

    public open override fun fromJson(reader: JsonReader): PopupBrineRaDto {
        reader.beginObject()

        var title: String? = null
        var desc: String? = null
        var button: PopupButtonBrineRaDto? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                1 -> desc = stringAdapter.fromJson(reader)
                2 -> button = buttonAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return PopupBrineRaDto(
                title = title,
                desc = desc,
                button = button
        )
    }

    public open override fun toJson(writer: JsonWriter, value_: PopupBrineRaDto?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    /**
     * The 43 is only the builder's starting capacity; the result is
     * GeneratedJsonAdapter(PopupBrineRaDto).
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("PopupBrineRaDto").append(')') }
}
