/*
 * Reads and writes UpdatePickupStatusRequest as a JSON object with the keys id, status and coords.
 * stringAdapter handles the required id and status, and nullableStringAdapter handles coords,
 * which may be null or absent. fromJson gathers the values in locals while matching names against
 * the options table, then checks them after endObject. toJson writes id, status and coords in that
 * order. A null coords goes to the nullable adapter, and whether the key then appears depends on
 * the writer's null-serialization setting.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Generated Moshi adapter for [UpdatePickupStatusRequest].
 */
public class UpdatePickupStatusRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdatePickupStatusRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "coords")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Unlike stringAdapter, this adapter accepts JSON null, so coords never triggers
     * unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "coords")

    override fun fromJson(reader: JsonReader): UpdatePickupStatusRequest {
        var id: String? = null
        var status: String? = null
        var coords: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("id",
                                "id", reader)
                1 ->
                    status =
                        stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                                "status", reader)
                // An explicit null and a missing coords key both leave coords null, so after
                // parsing the two cases cannot be told apart.
                2 -> coords = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id is checked before status, so a body that lacks both reports id as the missing
        // property.
        return UpdatePickupStatusRequest(
            id = id ?: throw missingProperty("id", "id", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            coords = coords,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePickupStatusRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("coords")
        nullableStringAdapter.toJson(writer, value_.coords)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("UpdatePickupStatusRequest").append(')')
        }
}
