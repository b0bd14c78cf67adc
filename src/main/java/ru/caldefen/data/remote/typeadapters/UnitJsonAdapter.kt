/*
 * Decodes any JSON value to Unit by skipping it, and always encodes Unit as JSON null. A
 * JsonDataException while skipping is logged and gives null.
 */
package ru.caldefen.data.remote.typeadapters

import app.sync.AuthCallback
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class UnitJsonAdapter(private val logger: AuthCallback) : JsonAdapter<Unit>() {

    @FromJson
    override fun fromJson(reader: JsonReader): Unit? {
        return try {
            // skipValue returns Unit, which becomes the result.
            reader.skipValue()
        } catch (e: JsonDataException) {
            logger.onCancel(e)
            null
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, unit: Unit?) {
        writer.nullValue()
    }
}
