/*
 * Converts a list of OrderEditProductEntity to a JSON string and back with Gson; a null string
 * reads back as an empty list.
 */
package app.db.convert

import app.model4.OrderEditProductEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ItemListJsonCodec {
    private val gson = Gson()

    fun toJson(someObjects: List<OrderEditProductEntity>): String = gson.toJson(someObjects)

    fun fromJson(data: String?): List<OrderEditProductEntity> =
        if (data == null) emptyList() else gson.fromJson(data, ItemListTypeToken().type)

    /**
     * The TypeToken subclass keeps the generic element type so Gson can build entities.
     */
    private class ItemListTypeToken : TypeToken<List<OrderEditProductEntity>>()
}
