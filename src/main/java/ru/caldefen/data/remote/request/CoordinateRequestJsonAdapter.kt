/*
 * Converts CoordinateRequest to and from a JSON object with numeric "lat" and "lon" keys. Reading
 * fills two nullable locals while ignoring unknown keys, and builds the request only when both are
 * set. Writing emits both keys in a fixed order.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordinateRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CoordinateRequest>() {

    /**
     * Index order matters: selectName yields 0 for "lat" and 1 for "lon", which the when below
     * relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(
        Double::class.java,
        emptySet(),
        "lat",
    )

    override fun fromJson(reader: JsonReader): CoordinateRequest {
        reader.beginObject()

        var lat: Double? = null
        var lon: Double? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // reported only after the loop by missingProperty.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lat",
                    "lat",
                    reader,
                )

                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "lon",
                    "lon",
                    reader,
                )

                -1 -> {
                    // Skipping both name and value keeps the reader aligned, so
                    // {"lat":1,"x":{"y":2},"lon":3} still gives lat 1.0, lon 3.0.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return CoordinateRequest(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
        )
    }
    override fun toJson(
        writer: JsonWriter,
        request: CoordinateRequest?,
    ) {
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, request.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, request.lon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CoordinateRequest)"
}
