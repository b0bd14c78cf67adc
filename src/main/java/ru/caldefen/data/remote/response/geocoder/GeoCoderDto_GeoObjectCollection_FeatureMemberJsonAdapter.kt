/*
 * Maps one element of the "featureMember" array, an object with a single "GeoObject" key, to
 * `GeoCoderDto.GeoObjectCollection.FeatureMember` and back. The inner object is handed to a
 * `GeoObject` adapter from `Moshi`. Unknown keys are skipped. A one-bit mask records whether
 * "GeoObject" appeared and decides between the plain constructor and a cached reflective one that
 * applies the property's default. Writing emits the one key followed by the nested object.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GeoCoderDto_GeoObjectCollection_FeatureMemberJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoCoderDto.GeoObjectCollection.FeatureMember>() {
    /**
     * Option index 0 ties the JSON key "GeoObject" to branch 0 below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("GeoObject")

    private val geoObjectAdapter: JsonAdapter<GeoCoderDto.GeoObjectCollection.GeoObject> =
        moshi.adapter(GeoCoderDto.GeoObjectCollection.GeoObject::class.java, emptySet(), "geoObject")

    @Volatile
    private var constructorRef: Constructor<GeoCoderDto.GeoObjectCollection.FeatureMember>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GeoCoderDto.GeoObjectCollection.FeatureMember? {
        var geoObject: GeoCoderDto.GeoObjectCollection.GeoObject? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the whole inner object, leaving the reader at
                    // this object's next key.
                    geoObject = geoObjectAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bit 0 cleared turns -1 into -2; any other value means the key was missing.
        if (mask0 == -2) {
            return GeoCoderDto.GeoObjectCollection.FeatureMember(
                geoObject = geoObject
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor.
        val localConstructor: Constructor<GeoCoderDto.GeoObjectCollection.FeatureMember> = this.constructorRef
            ?: GeoCoderDto.GeoObjectCollection.FeatureMember::class.java.getDeclaredConstructor(
                GeoCoderDto.GeoObjectCollection.GeoObject::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter that distinguishes this defaults-aware
        // constructor from the ordinary one.
        return localConstructor.newInstance(geoObject, mask0, null)
    }

    /**
     * 67 is 21 + 45 + 1 characters, so the builder never grows.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(")
        append("GeoCoderDto.GeoObjectCollection.FeatureMember").append(')')
    }

    override fun toJson(
        writer: JsonWriter,
        value: GeoCoderDto.GeoObjectCollection.FeatureMember?
    ) {
        if (value === null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("GeoObject")
        geoObjectAdapter.toJson(writer, value.geoObject)
        writer.endObject()
    }
}
