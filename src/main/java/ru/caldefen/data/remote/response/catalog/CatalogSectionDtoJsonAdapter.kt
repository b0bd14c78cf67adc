/*
 * Reads and writes CatalogSectionDto as one JSON object through Moshi's streaming reader and
 * writer. The constructor looks up the delegate adapters once for each value type. fromJson
 * matches each key against a fixed options table by index, keeps each value in a nullable local,
 * and builds the DTO only after the object closes. toJson writes the same ten keys in the same
 * order.
 */
package ru.caldefen.data.remote.response.catalog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogSectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CatalogSectionDto>() {
    /**
     * Position in this list is the index that selectName returns, so the order must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "parent_id", "name",
        "pic", "icon", "image", "icon_png", "18_years_old", "show_on_main", "sort_main")
    
    /**
     * Both string adapters come from the same lookup; non-null strings are enforced by the
     * unexpectedNull checks in fromJson, not by the adapter.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")
    
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "parentId")
    
    /**
     * javaPrimitiveType asks Moshi for the primitive boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "ageCheckedNeeded")
    
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "sortMain")

    /**
     * Locals start as null so that a key the object never sends can be told apart from one that
     * was read.
     */
    override fun fromJson(reader: JsonReader): CatalogSectionDto {
        var id: String? = null
        var parentId: String? = null
        var name: String? = null
        var pic: String? = null
        var icon: String? = null
        var image: String? = null
        var iconPng: String? = null
        var ageCheckedNeeded: Boolean? = null
        var showOnMain: Boolean? = null
        var sortMain: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails right here with unexpectedNull,
                // before the rest of the object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // parent_id accepts null or absence; both leave parentId null.
                1 -> parentId = nullableStringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                3 -> pic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pic",
                        "pic", reader)
                4 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                        "icon", reader)
                5 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                6 -> iconPng = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconPng",
                        "icon_png", reader)
                7 -> ageCheckedNeeded = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ageCheckedNeeded", "18_years_old", reader)
                8 -> showOnMain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOnMain", "show_on_main",
                        reader)
                9 -> sortMain = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortMain",
                        "sort_main", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For example, with {"id":"5","extra":[1,2]}, the name "extra" and its whole
                    // array are skipped, so unknown keys never fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any required key still null here was absent, so missingProperty throws, naming both the
        // Kotlin property and the JSON key.
        return CatalogSectionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            parentId = parentId,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            pic = pic ?: throw Util.missingProperty("pic", "pic", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            iconPng = iconPng ?: throw Util.missingProperty("iconPng", "icon_png", reader),
            ageCheckedNeeded = ageCheckedNeeded ?: throw Util.missingProperty("ageCheckedNeeded", "18_years_old", reader),
            showOnMain = showOnMain ?: throw Util.missingProperty("showOnMain", "show_on_main", reader),
            sortMain = sortMain ?: throw Util.missingProperty("sortMain", "sort_main", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CatalogSectionDto?) {
        // The adapter refuses a null DTO; nullSafe() wrapping is the way to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("parent_id")
        // Only parentId goes through the nullable adapter, so it is the one value here that may be
        // written as null.
        nullableStringAdapter.toJson(writer, value.parentId)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pic")
        stringAdapter.toJson(writer, value.pic)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("icon_png")
        stringAdapter.toJson(writer, value.iconPng)
        writer.name("18_years_old")
        booleanAdapter.toJson(writer, value.ageCheckedNeeded)
        writer.name("show_on_main")
        booleanAdapter.toJson(writer, value.showOnMain)
        writer.name("sort_main")
        intAdapter.toJson(writer, value.sortMain)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 39 is the exact length: "GeneratedJsonAdapter(" has 21 characters,
        // "CatalogSectionDto" has 17 and ")" has 1.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CatalogSectionDto").append(')')
        }
    }
}
