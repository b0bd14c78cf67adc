/*
 * Converts a list of CartProductEntity to JSON with Gson and back; null passes through both ways
 * instead of becoming an empty list.
 */
package app.db.convert

import app.model4.CartProductEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class NodeListJsonCodec {
    private val gson = Gson()

    fun toJson(someObjects: List<CartProductEntity>?) =
        someObjects?.let { gson.toJson(someObjects) }


    fun fromJson(data: String?): List<CartProductEntity>? =
        data?.let { gson.fromJson(data, NodeListTypeToken().type) }

    private class NodeListTypeToken : TypeToken<List<CartProductEntity>>()
}
