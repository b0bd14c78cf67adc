/*
 * Converts DeleteAddressRequest to and from JSON objects with the keys "id" and "delete" using
 * Moshi. While reading, a bit mask records which defaultable fields appeared. If "delete" was
 * present, the primary constructor is called directly. If it was absent, the Kotlin
 * default-argument constructor is called by reflection, so isDelete takes its declared default.
 * Writing always emits both keys.
 */
package ru.caldefen.data.remote.request.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class DeleteAddressRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteAddressRequest>() {
    /**
     * The index order here matches the selectName branches below: 0 is "id" and 1 is "delete".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "delete")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDelete")

    /**
     * The default-argument constructor is looked up the first time it is needed and then cached.
     * Concurrent first calls may each look it up before one of them stores it.
     */
    @Volatile
    private var constructorRef: Constructor<DeleteAddressRequest>? = null

    override fun fromJson(reader: JsonReader): DeleteAddressRequest {
        var id: Int? = null
        var isDelete: Boolean? = false

        // Bit 1 is cleared once "delete" has been read from the JSON.
        var mask = -1

        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // Unknown keys (-1) are skipped along with their values, so extra fields do not make
            // parsing fail.
            when (val i = reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    continue@loop
                }
                1 -> {
                    isDelete = booleanAdapter.fromJson(reader)
                    if (isDelete == null) {
                        throw Util.unexpectedNull(
                            "isDelete", "delete",
                            reader
                        )
                    }
                    mask = mask and 0x00000002.inv()
                }
            }
        }
        reader.endObject()

        // All defaultable properties were present, so the primary constructor can be used.
        if (mask == -3) {
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            @Suppress("UNCHECKED_CAST")
            return DeleteAddressRequest(id, isDelete!!)
        }

        // This is reached when "delete" was absent. The mask stays -1, its set bit makes the
        // constructor ignore the passed isDelete (false) and use true, and the trailing null fills
        // the marker parameter.
        val localConstructor: Constructor<DeleteAddressRequest> = constructorRef ?:
        DeleteAddressRequest::class.java.getDeclaredConstructor(
            Int::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return localConstructor.newInstance(
            if (id == null) throw Util.missingProperty("id", "id", reader) else id,
            isDelete, mask, null
        )
    }

    override fun toJson(writer: JsonWriter, request: DeleteAddressRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, request.id)

        // "delete" is written even when it holds the default value true.
        writer.name("delete")
        booleanAdapter.toJson(writer, request.isDelete)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"DeleteAddressRequest"})"
}
