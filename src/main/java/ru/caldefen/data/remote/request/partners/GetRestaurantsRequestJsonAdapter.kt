/*
 * Maps GetRestaurantsRequest to and from a JSON object keyed "type" and "city_id", using one
 * String adapter from the given Moshi for both values. fromJson collects the keys into nullable
 * locals in whatever order they arrive, and builds the request only after the object closes.
 * toJson always writes "type" before "city_id".
 */
package ru.caldefen.data.remote.request.partners

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetRestaurantsRequestJsonAdapter(moshi: Moshi):JsonAdapter<GetRestaurantsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type","city_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"type")

    override fun fromJson(reader: JsonReader): GetRestaurantsRequest? {
        reader.beginObject()
        var type:String? = null
        var cityId:String? = null
        while(reader.hasNext()){
            // selectName returns the key's index in options, or -1 for any other key, which is
            // skipped along with its value. A repeated key overwrites the earlier one, so the last
            // "type" wins.
            when(reader.selectName(options)) {
                0 -> { type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type","type",reader)}
                1 -> { cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "city_id", reader)}
                -1 -> {reader.skipName()
                    reader.skipValue()}
            }
        }
        reader.endObject()
        // A key that never appeared fails here via missingProperty, while an explicit JSON null
        // already failed inside the loop.
        return GetRestaurantsRequest(type = type ?: throw Util.missingProperty("type","type",reader),
        cityId = cityId ?: throw Util.missingProperty("cityId","city_id",reader))
    }

    override fun toJson(writer: JsonWriter, value: GetRestaurantsRequest?) {
        if(value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer,value.type)
        writer.name("city_id")
        stringAdapter.toJson(writer,value.cityId)
        writer.endObject()
    }

    override fun toString():String{
        return buildString(43) {
            append("GeneratedJsonAdapter(")
            append("GetRestaurantsRequest")
            append(')')
        }
    }

}
