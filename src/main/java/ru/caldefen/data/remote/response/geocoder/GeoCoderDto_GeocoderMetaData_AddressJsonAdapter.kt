/*
 * Maps an Address JSON object with "formatted" and "Components" to GeocoderMetaData.Address and
 * back. The string goes through Moshi's String adapter. The list goes through a list adapter,
 * which reads each element with whatever adapter Moshi supplies for Component. fromJson collects
 * the values, skips unknown keys and clears one mask bit per key found. The mask then chooses
 * between direct construction and a cached reflected defaults constructor, so missing keys fall
 * back to defaults. toJson writes both keys in a fixed order.
 */
package ru.caldefen.data.remote.response.geocoder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData.Address
import ru.caldefen.data.remote.response.geocoder.GeoCoderDto.GeocoderMetaData.Component

class GeoCoderDto_GeocoderMetaData_AddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<Address>() {
    override fun toString(): String {
        return "GeneratedJsonAdapter(GeoCoderDto.GeocoderMetaData.Address)"
    }

    /**
     * Case-sensitive names; index 0 maps to mask bit 1 and index 1 to mask bit 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("formatted", "Components")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "formatted")
    /**
     * The type is built as a parameterized List of Component, so Moshi returns a list adapter that
     * applies the Component adapter to each element.
     */
    private val componentsAdapter: JsonAdapter<List<Component>> =
        moshi.adapter<List<Component>>(
            Types.newParameterizedType(MutableList::class.java, Component::class.java),
            emptySet(),
            "components"
        )

    /**
     * Set on the first object that lacks a key and shared by later reads.
     */
    @Volatile
    private var constructorCache: Constructor<Address>? = null
    override fun fromJson(reader: JsonReader): GeocoderMetaData.Address {
        var formatted: String? = null
        var components: List<Component>? = null
        // Each bit starts set, meaning the matching parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    formatted = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // A repeated "Components" key replaces the whole earlier list; the lists are
                    // not merged.
                    components = componentsAdapter.fromJson(reader)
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
        // With both keys read, -1 loses bits 1 and 2 and becomes -4; with only "formatted" present
        // it is -2, and the defaults path supplies components.
        if (mask0 == -4) {
            return GeocoderMetaData.Address(formatted, components)
        } else {
            // MutableList::class.java resolves to java.util.List, which is the erased parameter
            // type of the defaults constructor.
            val localConstructor: Constructor<Address> =
                constructorCache ?: Address::class.java.getDeclaredConstructor(String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorCache = it
                }
            return localConstructor.newInstance(formatted, components, mask0, null)
        }
    }

    /**
     * Throws for null; the message names value_ even though this parameter is called address.
     */
    override fun toJson(writer: JsonWriter, address: GeocoderMetaData.Address?) {
        if (address == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("formatted")
        stringAdapter.toJson(writer, address.formatted)
        // The capitalized key matches options, so written output reads back into the same fields.
        writer.name("Components")
        componentsAdapter.toJson(writer, address.components)
        writer.endObject()
    }
}
