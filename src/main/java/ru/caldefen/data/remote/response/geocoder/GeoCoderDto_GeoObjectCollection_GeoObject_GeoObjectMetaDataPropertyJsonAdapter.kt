/*
 * Builds GeoObjectMetaDataProperty from a JSON object with Moshi and writes it back. fromJson
 * reads only the "GeocoderMetaData" key, hands its value to the adapter Moshi supplies for
 * GeocoderMetaData, and skips any other key. It tracks whether that key was seen in a bit mask: if
 * it was seen, it calls the constructor directly; if not, it goes through a reflected defaults
 * constructor. toJson always writes the same single key.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeoObjectCollection.GeoObject.GeoObjectMetaDataProperty
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData

class GeoCoderDto_GeoObjectCollection_GeoObject_GeoObjectMetaDataPropertyJsonAdapter(moshi: Moshi) :
    JsonAdapter<GeoObjectMetaDataProperty>() {
    /**
     * Returns a fixed label naming the adapted type, used when the adapter is printed.
     */
    override fun toString(): String =
        StringBuilder(89).apply {
            append("GeneratedJsonAdapter(")
            append("GeoCoderDto.GeoObjectCollection.GeoObject.GeoObjectMetaDataProperty")
            append(')')
        }.toString()

    /**
     * selectName returns 0 for this exact, case-sensitive key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GeocoderMetaData")

    /**
     * Looked up once when the adapter is built and reused for every nested value read or written.
     */
    private val geocoderMetaDataAdapter: JsonAdapter<GeocoderMetaData> =
        moshi.adapter<GeocoderMetaData>(GeocoderMetaData::class.java, emptySet(),
            "geocoderMetaData")

    @Volatile
    private var constructorCache: Constructor<GeoObjectMetaDataProperty>? = null

    override fun fromJson(reader: JsonReader): GeoObjectMetaDataProperty {
        var geocoderMetaData: GeocoderMetaData? = null
        // All bits start set, meaning "use the default"; reading a key clears its bit.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geocoderMetaData = geocoderMetaDataAdapter.fromJson(reader)
                    // A repeated key overwrites the earlier value, and clearing the same bit again
                    // changes nothing.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name alone would leave its value unread, so the value is
                    // consumed too before the loop moves on.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 1 cleared is -2, so this branch runs exactly when the key was present.
        if (mask0 == -2) {
            return GeoObjectMetaDataProperty(geocoderMetaData)
        } else {
            // This is Kotlin's synthetic defaults constructor, taking the arguments, the mask and
            // a marker; a set mask bit makes that parameter take its declared default.
            val localConstructor: Constructor<GeoObjectMetaDataProperty> =
                this.constructorCache ?: GeoObjectMetaDataProperty::class.java.getDeclaredConstructor(GeocoderMetaData::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            return localConstructor.newInstance(geocoderMetaData, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GeoObjectMetaDataProperty?) {
        if (value_ == null) {
            // Rejects null instead of writing it; callers that need null handling must wrap the
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Uses the same capitalized key that fromJson expects, so output can be read back.
        writer.name("GeocoderMetaData")
        geocoderMetaDataAdapter.toJson(writer, value_.geocoderMetaData)
        writer.endObject()
    }
}
