/*
 * Converts a list of ReferenceEntity to JSON with Gson and back; a null string reads back as an
 * empty list.
 */
package app.db.convert

import app.model4.ReferenceEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RecordListJsonCodec {
    private val gson = Gson()

    fun toJson(someObjects: List<ReferenceEntity>): String = gson.toJson(someObjects)

    fun fromJson(data: String?): List<ReferenceEntity> =
        if (data == null) emptyList() else gson.fromJson(data, RecordListTypeToken().type)

    /**
     * Subclassing keeps the ReferenceEntity element type for Gson.
     */
    private class RecordListTypeToken : TypeToken<List<ReferenceEntity>>()
}
