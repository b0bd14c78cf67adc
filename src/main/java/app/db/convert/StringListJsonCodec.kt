/*
 * Converts a list of strings to a JSON array string with Gson and back, returning null for null
 * input in either direction.
 */
package app.db.convert

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListJsonCodec {
    private val gson = Gson()

    fun fromJson(stringParams: String?): List<String>? = stringParams?.let {
        gson.fromJson<List<String>>(it, StringListTypeToken().type)
    }

    fun toJson(listParams: List<String>?): String? = listParams?.let { gson.toJson(it) }

    private class StringListTypeToken : TypeToken<List<String>>()
}
