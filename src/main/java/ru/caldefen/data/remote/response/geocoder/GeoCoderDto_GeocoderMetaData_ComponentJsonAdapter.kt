/*
 * Reads and writes GeocoderMetaData.Component as a JSON object with "kind" and "name". One string
 * adapter serves both fields. fromJson clears one mask bit per key it finds and skips unknown
 * keys. Once the object ends, it either calls the constructor directly, when both keys were
 * present, or uses a cached reflected defaults constructor, so each missing field gets its
 * declared default. toJson emits both keys in a fixed order.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData.Component

class GeoCoderDto_GeocoderMetaData_ComponentJsonAdapter(moshi: Moshi) : JsonAdapter<Component>() {
    override fun toString(): String {
        return "GeneratedJsonAdapter(GeoCoderDto.GeocoderMetaData.Component)"
    }

    /**
     * selectName returns 0 for "kind", 1 for "name" and -1 otherwise; these indexes drive the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "name")
    /**
     * One adapter handles both fields, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "kind")

    @Volatile
    private var constructorCache: Constructor<Component>? = null
    override fun fromJson(reader: JsonReader): GeocoderMetaData.Component {
        var kind: String? = null
        var name: String? = null
        // Bit 1 tracks kind and bit 2 tracks name; a set bit means "not read yet".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    kind = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    // If "name" appears twice, the later value wins and the mask is unchanged.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys give -4. If only "name" was read the mask is -3, which leaves bit 1 set, so
        // kind takes its default.
        if (mask0 == -4) {
            return GeocoderMetaData.Component(kind, name)
        } else {
            // The lookup must list both strings, then the int mask, then the marker type, matching
            // the synthetic constructor.
            val localConstructor: Constructor<Component> =
                this.constructorCache
                    ?: Component::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                    this.constructorCache = it
                }
            return localConstructor.newInstance(kind, name, mask0, null)
        }
    }

    /**
     * Passing null throws; wrap the adapter with nullSafe to allow it.
     */
    override fun toJson(writer: JsonWriter, component: GeocoderMetaData.Component?) {
        if (component == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order and spelling that options reads.
        writer.name("kind")
        stringAdapter.toJson(writer, component.kind)
        writer.name("name")
        stringAdapter.toJson(writer, component.name)
        writer.endObject()
    }
}
