/*
 * Converts GeocoderMetaData to and from JSON with three keys: "kind" and "text" share one string
 * adapter, and "Address" goes to the adapter Moshi supplies for GeocoderMetaData.Address. fromJson
 * reads the keys in any order and ignores unknown ones. It records each key it finds by clearing
 * one bit of a mask. After the object closes, the mask decides between the plain constructor, used
 * when all three keys were seen, and a reflected defaults constructor, which fills in the missing
 * ones. toJson writes all three keys in a fixed order.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData

class GeoCoderDto_GeocoderMetaDataJsonAdapter(moshi: Moshi) : JsonAdapter<GeocoderMetaData>() {
    override fun toString(): String {
        return "GeneratedJsonAdapter(GeoCoderDto.GeocoderMetaData)"
    }

    /**
     * The index of each name selects the matching branch below and its mask bit: kind is 1, text
     * is 2, Address is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "text", "Address")
    /**
     * One adapter serves both string fields, because they need identical handling.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "kind")
    private val addressAdapter: JsonAdapter<GeocoderMetaData.Address> =
        moshi.adapter<GeocoderMetaData.Address>(GeocoderMetaData.Address::class.java,
            emptySet(), "address")

    /**
     * Cached after the first partial object needs it; later partial reads skip the reflective
     * lookup.
     */
    @Volatile
    private var constructorCache: Constructor<GeocoderMetaData>? = null
    override fun fromJson(reader: JsonReader): GeocoderMetaData {
        var kind: String? = null
        var text: String? = null
        var address: GeocoderMetaData.Address? = null
        // Starts at -1, every bit set, so every parameter counts as missing until its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    kind = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    address = addressAdapter.fromJson(reader)
                    // Clearing bit 4 marks Address as supplied; a second "Address" key simply
                    // replaces the first value.
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes both the unknown name and its whole value, including nested objects
                    // or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 1, 2 and 4 from -1 gives -8; if Address is absent the mask stays -4, bit 4
        // is still set, and the defaults path runs.
        if (mask0 == -8) {
            return GeocoderMetaData(kind, text, address)
        } else {
            // The parameter list must match the synthetic constructor exactly: the three fields,
            // then the int mask and the marker type.
            val localConstructor: Constructor<GeocoderMetaData> =
                constructorCache ?: GeocoderMetaData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java,
                    GeocoderMetaData.Address::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            // The mask tells the constructor which parameters take their defaults; the marker
            // argument is passed as null.
            return localConstructor.newInstance(
                kind,
                text,
                address,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GeocoderMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        // Written with the same capitalized name that options matches, so the key stays readable
        // on the next fromJson.
        writer.name("Address")
        addressAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
