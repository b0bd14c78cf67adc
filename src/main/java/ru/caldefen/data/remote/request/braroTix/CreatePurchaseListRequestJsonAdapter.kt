/*
 * Reads and writes CreatePurchaseListRequest as a JSON object with a single name string. fromJson
 * ignores other keys and fails when name is null or missing. toJson writes just that one key.
 */
package ru.caldefen.data.remote.request.braroTix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePurchaseListRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatePurchaseListRequest>() {

    /**
     * Index 0 here matches the single when branch that reads name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    override fun fromJson(reader: JsonReader): CreatePurchaseListRequest {
        reader.beginObject()
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A literal null for name throws, naming the property, rather than leaving it
                    // unset.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object such as {"title":"x"} reaches this point with name still null and is rejected
        // here.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return CreatePurchaseListRequest(name)
    }

    /**
     * Null input throws, and nullable values need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CreatePurchaseListRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 = 21 prefix characters + 25 for the class name + 1 for the parenthesis.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("CreatePurchaseListRequest").append(')')
        }
    }
}
