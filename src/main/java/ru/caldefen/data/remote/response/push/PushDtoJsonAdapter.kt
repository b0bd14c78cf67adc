/*
 * Turns a push-message JSON object into a PushDto and back, using one name table for both
 * directions. fromJson collects each recognised value into a slot array indexed like that table,
 * then demands slots 0 to 5 and leaves slot 6 ("type") optional. toJson writes the six required
 * strings in table order and then "type". The names array, the options built from it and the
 * numeric indexes in both methods must keep the same order.
 */
package ru.caldefen.data.remote.response.push

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes PushDto with the wire names of its annotations; all but "type" are required.
 */
class PushDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PushDto>() {
    /**
     * Position matters here. Index 6 is the only nullable field, and indexes 0 to 5 line up with
     * the constructor arguments and with the list that toJson writes.
     */
    private val names = arrayOf(
        "pushId", "notificationCode", "notificationText", "notificationDescription", "aliveUntil", "publishedOn", "type"
    )
    /**
     * Lets selectName match a key against this table and return its index, or -1 for a key outside
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*names)

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pushId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): PushDto {
        // One slot per name, all null at the start, so a slot still null after the loop means its
        // key never came. A repeated key overwrites its slot, so the last occurrence wins.
        val values = arrayOfNulls<String>(names.size)
        reader.beginObject()
        while (reader.hasNext()) {
            // For indexes 0 to 5 a JSON null throws at once with unexpectedNull, so a
            // present-but-null required field fails differently from an absent one.
            when (val index = reader.selectName(options)) {
                // A JSON null is kept here, and it replaces any earlier "type" value.
                6 -> values[index] = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> values[index] = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(names[index], names[index], reader)
            }
        }
        reader.endObject()
        // An absent required key makes required throw naming that key; for example, no
        // "publishedOn" fails at required(5).
        fun required(index: Int) = values[index] ?: throw Util.missingProperty(names[index], names[index], reader)
        return PushDto(
            pushId = required(0),
            notificationCode = required(1),
            notificationText = required(2),
            notificationDescription = required(3),
            aliveUntil = required(4),
            publishedOn = required(5),
            type = values[6]
        )
    }

    override fun toJson(writer: JsonWriter, value_: PushDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Same order as names[0..5], so names[index] labels each value as it is written.
        val values = listOf(
            value_.pushId, value_.notificationCode, value_.notificationText, value_.notificationDescription,
            value_.aliveUntil, value_.publishedOn
        )
        writer.beginObject()
        values.forEachIndexed { index, value ->
            writer.name(names[index])
            stringAdapter.toJson(writer, value)
        }
        // With a null type, the key is dropped from the output unless the writer serializes nulls.
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushDto)"
}
