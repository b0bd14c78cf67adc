/*
 * Converts the top-level geocoder response between JSON and `GeoCoderDto.DetailsResponse`, whose
 * only recognised JSON key is "GeoObjectCollection". The nested value goes to an adapter obtained
 * from the shared `Moshi` instance. `fromJson` walks the object's keys, keeps the known one, skips
 * every other, and records in a bitmask whether the key appeared. Then it either calls the plain
 * constructor or passes the mask to a reflectively found constructor so the absent property takes
 * its declared default. `toJson` writes the same single key back.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GeoCoderDto_DetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoCoderDto.DetailsResponse>() {
    /**
     * Index 0 of these options is branch 0 in `fromJson`; the JSON key is capitalised while the
     * Kotlin property is not.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("GeoObjectCollection")

    private val geoObjectCollectionAdapter: JsonAdapter<GeoCoderDto.GeoObjectCollection> =
        moshi.adapter(GeoCoderDto.GeoObjectCollection::class.java, emptySet(), "geoObjectCollection")

    /**
     * Looked up once and reused by later parses that lack the key; concurrent first calls may each
     * look it up and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GeoCoderDto.DetailsResponse>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GeoCoderDto.DetailsResponse? {
        var geoObjectCollection: GeoCoderDto.GeoObjectCollection? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    geoObjectCollection = geoObjectCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                else -> {
                    // `selectName` returns -1 for any unlisted key, so the name and its whole
                    // value are discarded without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, clearing bit 0 gives -2, so this branch is taken exactly when the key
        // was read.
        if (mask0 == -2) {
            return GeoCoderDto.DetailsResponse(
                geoObjectCollection = geoObjectCollection
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor.
        val localConstructor: Constructor<GeoCoderDto.DetailsResponse> = this.constructorRef
            ?: GeoCoderDto.DetailsResponse::class.java.getDeclaredConstructor(
                GeoCoderDto.GeoObjectCollection::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(geoObjectCollection, mask0, null)
    }

    /**
     * Capacity 49 is the 21 + 27 + 1 characters appended below.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(")
        append("GeoCoderDto.DetailsResponse").append(')')
    }

    override fun toJson(
        writer: JsonWriter,
        value: GeoCoderDto.DetailsResponse?
    ) {
        if (value === null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("GeoObjectCollection")
        geoObjectCollectionAdapter.toJson(writer, value.geoObjectCollection)
        writer.endObject()
    }
}
