/*
 * Reads and writes SharedPurchaseProductDto as a JSON object with the single key "article".
 * Reading keeps the value in a nullable local and rejects both an explicit null and a missing key,
 * while writing always emits that one key.
 */
package ru.caldefen.data.remote.response.purchasesLists

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util

class SharedPurchaseProductDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SharedPurchaseProductDto>() {
    /**
     * The single key sits at index 0, which matches the only real branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "article")

    override fun fromJson(reader: JsonReader): SharedPurchaseProductDto {
        var article: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> article = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article", "article", reader)
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value; this lets entries carry extra keys.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"other":1} reads to the end without setting article and then fails here
        // with missingProperty.
        return SharedPurchaseProductDto(
            article ?: throw Util.missingProperty("article", "article", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, dto: SharedPurchaseProductDto?) {
        // Callers that need nullable output must wrap this adapter with nullSafe().
        if (dto == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("article")
        stringAdapter.toJson(writer, dto.article)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SharedPurchaseProductDto)"
    }
}
