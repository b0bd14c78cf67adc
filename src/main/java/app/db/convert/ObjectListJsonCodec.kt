/*
 * Converts a list of ObveDexEntity to a Gson JSON string and back.
 */
package app.db.convert

import app.model4.ObveDexEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ObjectListJsonCodec {
    private val gson = Gson()

    fun toJson(someObjects: List<ObveDexEntity>): String = gson.toJson(someObjects)

    /**
     * A null string becomes an empty list, so callers never receive null.
     */
    fun fromJson(data: String?): List<ObveDexEntity> =
        if (data == null) emptyList() else gson.fromJson(data, ObjectListTypeToken().type)

    private class ObjectListTypeToken : TypeToken<List<ObveDexEntity>>()
}
