/*
 * Converts a single geocoder result object to and from
 * `GeoCoderDto.GeoObjectCollection.GeoObject`, handling four keys: metadata, name, description and
 * a point. Each known key is parsed by its own delegate from `Moshi`, and the two text fields
 * share one `String` adapter. Reading clears one mask bit per key seen. When all four appear, the
 * direct constructor is used. Otherwise the mask goes to a cached reflective constructor, which
 * substitutes defaults for the keys still marked. Writing always emits all four keys in a fixed
 * order.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class GeoCoderDto_GeoObjectCollection_GeoObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeoCoderDto.GeoObjectCollection.GeoObject>() {
    /**
     * Indices 0 to 3 map to mask bits 1, 2, 4 and 8 in `fromJson`; reordering names here requires
     * reordering those branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("metaDataProperty", "name", "description", "Point")

    private val metaDataPropertyAdapter: JsonAdapter<GeoCoderDto.GeoObjectCollection.GeoObject.GeoObjectMetaDataProperty> =
        moshi.adapter(GeoCoderDto.GeoObjectCollection.GeoObject.GeoObjectMetaDataProperty::class.java, emptySet(), "metaDataProperty")

    /**
     * One adapter serves both "name" and "description" because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The property is `point` but its JSON key is "Point".
     */
    private val pointAdapter: JsonAdapter<GeoCodePointDto> =
        moshi.adapter(GeoCodePointDto::class.java, emptySet(), "point")

    @Volatile
    private var constructorRef: Constructor<GeoCoderDto.GeoObjectCollection.GeoObject>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GeoCoderDto.GeoObjectCollection.GeoObject? {
        var metaDataProperty: GeoCoderDto.GeoObjectCollection.GeoObject.GeoObjectMetaDataProperty? = null
        var name: String? = null
        var description: String? = null
        var point: GeoCodePointDto? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    metaDataProperty = metaDataPropertyAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    point = pointAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                else -> {
                    // Keys outside the four options yield -1 here and are dropped along with their
                    // values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all of bits 1, 2, 4 and 8 from -1 leaves -16, meaning every key was read.
        if (mask0 == -16) {
            return GeoCoderDto.GeoObjectCollection.GeoObject(
                metaDataProperty = metaDataProperty,
                name = name,
                description = description,
                point = point
            )
        }
        // Missing properties fall back to their defaults via the synthetic constructor.
        val localConstructor: Constructor<GeoCoderDto.GeoObjectCollection.GeoObject> = this.constructorRef
            ?: GeoCoderDto.GeoObjectCollection.GeoObject::class.java.getDeclaredConstructor(
                GeoCoderDto.GeoObjectCollection.GeoObject.GeoObjectMetaDataProperty::class.java,
                String::class.java,
                String::class.java,
                GeoCodePointDto::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON with only "name" and "Point" gives -1 & ~2 & ~8 = -11; bits 1 and 4 stay
        // set, so `metaDataProperty` and `description` take their defaults.
        return localConstructor.newInstance(metaDataProperty, name, description, point, mask0, null)
    }

    /**
     * Capacity 63 is 21 + 41 + 1, the exact length of the result.
     */
    override fun toString(): String = buildString(63) {
        append("GeneratedJsonAdapter(")
        append("GeoCoderDto.GeoObjectCollection.GeoObject").append(')')
    }

    override fun toJson(
        writer: JsonWriter,
        value: GeoCoderDto.GeoObjectCollection.GeoObject?
    ) {
        if (value === null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written regardless of which were present on input, so a parsed-then-written
        // object may gain keys it lacked.
        writer.beginObject()
        writer.name("metaDataProperty")
        metaDataPropertyAdapter.toJson(writer, value.metaDataProperty)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("Point")
        pointAdapter.toJson(writer, value.point)
        writer.endObject()
    }
}
