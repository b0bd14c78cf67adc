/*
 * Bridges Moshi and org.json. Reading collects the current value into plain maps and wraps an
 * object in a JSONObject. Writing emits the object's string form as raw JSON.
 */
package ru.caldefen.data.remote.typeadapters

import app.sync.AuthCallback
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

class JSONObjectAdapter(private val logger: AuthCallback) : JsonAdapter<JSONObject>() {
    @FromJson
    override fun fromJson(reader: JsonReader): JSONObject? {
        // Arrays, primitives and JSON null fail the Map cast and return null without logging.
        // Constructor failures are logged and also give null.
        return (reader.readJsonValue() as? Map<*, *>)?.let {
            try {
                JSONObject(it)
            } catch (exception: JSONException) {
                logger.onCancel(exception)
                null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, jsonObject: JSONObject?) {
        jsonObject?.let { writer.value(Buffer().writeUtf8(jsonObject.toString())) }
    }
}
