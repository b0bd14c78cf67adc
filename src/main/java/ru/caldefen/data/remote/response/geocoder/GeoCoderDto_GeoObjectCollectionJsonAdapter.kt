/*
 * Converts the "featureMember" array of a geocoder collection to and from
 * `GeoCoderDto.GeoObjectCollection`, delegating each list element to a `FeatureMember` adapter
 * resolved through `Moshi`. Parsing tracks, in a one-bit mask, whether the key appeared. A present
 * key leads to the direct constructor. An absent key leads to a cached reflective constructor that
 * receives the mask and fills the default. Serialisation always emits the key with whatever list
 * the value holds.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GeoCoderDto_GeoObjectCollectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoCoderDto.GeoObjectCollection>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("featureMember")

    /**
     * `Types.newParameterizedType` builds `List<FeatureMember>` so Moshi can find the element
     * adapter despite erased generics.
     */
    private val featureMembersAdapter: JsonAdapter<List<GeoCoderDto.GeoObjectCollection.FeatureMember>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GeoCoderDto.GeoObjectCollection.FeatureMember::class.java), emptySet(), "featureMember")

    @Volatile
    private var constructorRef: Constructor<GeoCoderDto.GeoObjectCollection>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GeoCoderDto.GeoObjectCollection? {
        reader.beginObject()
        var featureMembers: List<GeoCoderDto.GeoObjectCollection.FeatureMember>? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier list; the mask bit is already clear,
                    // so nothing else changes.
                    featureMembers = featureMembersAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means bit 0 was cleared by branch 0, i.e. "featureMember" was present, even if its
        // value parsed to null.
        if (mask0 == -2) {
            return GeoCoderDto.GeoObjectCollection(
                featureMember = featureMembers
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor.
        val localConstructor: Constructor<GeoCoderDto.GeoObjectCollection> = this.constructorRef
            ?: GeoCoderDto.GeoObjectCollection::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // For input `{}` the mask stays -1; bit 0 still set tells the constructor to use the
        // default for `featureMember`.
        return localConstructor.newInstance(featureMembers, mask0, null)
    }

    /**
     * 53 equals 21 + 31 + 1, the lengths of the appended parts.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("GeoCoderDto.GeoObjectCollection").append(')')
    }

    override fun toJson(
        writer: JsonWriter,
        value: GeoCoderDto.GeoObjectCollection?
    ) {
        if (value === null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("featureMember")
        featureMembersAdapter.toJson(writer, value.featureMember)
        writer.endObject()
    }
}
