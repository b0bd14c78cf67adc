/*
 * Converts PopupButtonBrineRaDto to and from JSON, using a single String adapter for all five
 * fields. Unlike the popup adapter, reading is strict. A key present with a null value throws at
 * once through Util.unexpectedNull. A key still absent when the object ends throws through
 * Util.missingProperty. Both errors name the Kotlin property and the JSON key. Unknown keys are
 * skipped, and toJson writes the five keys in fixed order.
 */
package ru.caldefen.data.remote.response.banner.special

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ClassName", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier")
public class PopupButtonBrineRaDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PopupButtonBrineRaDto>() {
    /**
     * This key order fixes the selectName indices 0 to 4 used in fromJson, so reordering one list
     * without the other assigns values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
        "color_button", "color_text", "navlink", "reference")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    public open override fun fromJson(reader: JsonReader): PopupButtonBrineRaDto {
        reader.beginObject()

        // Locals start null so that, after the loop, null means the key never appeared; a JSON
        // null never reaches them because it throws inside the loop.
        var title: String? = null
        var colorButton: String? = null
        var colorText: String? = null
        var navLink: String? = null
        var reference: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Example: {"title": null} fails here with unexpectedNull for title/title, before
                // any later key is read.
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("title", "title", reader)
                1 -> colorButton = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("colorButton", "color_button", reader)
                2 -> colorText = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("colorText", "color_text", reader)
                3 -> navLink = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("navLink", "navlink", reader)
                4 -> reference = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("reference", "reference", reader)
            }
        }

        reader.endObject()
        // Checks run in argument order, so an object missing both navlink and reference reports
        // navlink.
        return PopupButtonBrineRaDto(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                colorButton = colorButton ?: throw Util.missingProperty("colorButton",
                    "color_button", reader),
                colorText = colorText ?: throw Util.missingProperty("colorText", "color_text", reader),
                navLink = navLink ?: throw Util.missingProperty("navLink", "navlink", reader),
                reference = reference ?: throw Util.missingProperty("reference", "reference", reader)
        )
    }

    public open override fun toJson(writer: JsonWriter, value_: PopupButtonBrineRaDto?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("color_button")
        stringAdapter.toJson(writer, value_.colorButton)
        writer.name("color_text")
        stringAdapter.toJson(writer, value_.colorText)
        writer.name("navlink")
        stringAdapter.toJson(writer, value_.navLink)
        writer.name("reference")
        stringAdapter.toJson(writer, value_.reference)
        writer.endObject()
    }

    /**
     * The 49 is only the builder's starting capacity; the result is
     * GeneratedJsonAdapter(PopupButtonBrineRaDto).
     */
    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("PopupButtonBrineRaDto").append(')') }
}
