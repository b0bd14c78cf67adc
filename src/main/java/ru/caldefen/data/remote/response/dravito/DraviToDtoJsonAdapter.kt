/*
 * Reads and writes DraviToDto as a JSON object with the keys date, code, time, date_end and
 * date_now. fromJson walks the object once, matches each key by its index in options, stores the
 * value in a nullable local and skips unknown keys with their values. No field has a default, so
 * the object is built only after endObject, and any key still unset raises a missing-property
 * error. Four fields share one String adapter, while time uses the primitive Long adapter. toJson
 * writes the same five keys in declaration order.
 */
package ru.caldefen.data.remote.response.dravito

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DraviToDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraviToDto>() {

    /**
     * The index order here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("date", "code", "time", "date_end", "date_now")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "date")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "time")

    override fun fromJson(reader: JsonReader): DraviToDto {
        var date: String? = null
        var qrcode: String? = null
        var time: Long? = null
        var dateEnd: String? = null
        var serverTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is date through 4 is date_now; -1 means the name matched none of them.
            when (reader.selectName(options)) {
                0 -> {
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date",
                        "date",
                        reader,
                    )
                }

                1 -> {
                    qrcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "qrcode",
                        "code",
                        reader,
                    )
                }

                2 -> {
                    // An explicit JSON null here throws, as it does for every field, rather than
                    // counting as absent.
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "time",
                        "time",
                        reader,
                    )
                }

                3 -> {
                    dateEnd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "dateEnd",
                        "date_end",
                        reader,
                    )
                }

                4 -> {
                    serverTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serverTime",
                        "date_now",
                        reader,
                    )
                }

                -1 -> reader.apply {
                    skipName()
                    skipValue()
                }
            }
        }
        reader.endObject()
        // A key sent twice keeps its last value, because each branch overwrites its local.
        return DraviToDto(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            qrcode = qrcode ?: throw Util.missingProperty("qrcode", "code", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            dateEnd = dateEnd ?: throw Util.missingProperty("dateEnd", "date_end", reader),
            serverTime = serverTime
                ?: throw Util.missingProperty("serverTime", "date_now", reader),
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(DraviToDto)"

    override fun toJson(writer: JsonWriter, value: DraviToDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("code")
        stringAdapter.toJson(writer, value.qrcode)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("date_end")
        stringAdapter.toJson(writer, value.dateEnd)
        writer.name("date_now")
        stringAdapter.toJson(writer, value.serverTime)
        writer.endObject()
    }
}
