/*
 * Converts OrderEditPropertiesDto to and from JSON with Moshi. fromJson reads an object key by
 * key, matches each name against a fixed options table, keeps the value in a local, and clears one
 * mask bit for each key it sees. The mask then picks between the plain primary constructor and a
 * defaults constructor that is found by reflection and cached on the adapter. The string and list
 * delegates are resolved once from the Moshi instance when the adapter is built, and both
 * directions share them.
 */
package ru.caldefen.data.remote.response.order

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class OrderEditPropertiesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderEditPropertiesDto>() {
    /**
     * The order here sets the indices that selectName returns, so it must match the when branches
     * and the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "date_reciept", "interval_delivery", "reciever_name",
        "reciever_lastname", "reciever_phone", "reciever_email", "change",
        "comments", "for_stock_packer", "additional",
    )

    /**
     * One String delegate serves all ten string fields, and the name passed is the field label
     * Moshi gets for this lookup.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")
    private val listAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "additional",
    )

    /**
     * Set on the first read that finds a key missing. Volatile, so other threads see the stored
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<OrderEditPropertiesDto>? = null

    override fun fromJson(reader: JsonReader): OrderEditPropertiesDto {
        var address: String? = null
        var dateReciept: String? = null
        var intervalDelivery: String? = null
        var recieverName: String? = null
        var recieverLastName: String? = null
        var recieverPhone: String? = null
        var recieverEmail: String? = null
        var change: String? = null
        var comments: String? = null
        var forStockPacker: String? = null
        var additional: List<String>? = null
        // Starts with all bits set. Bit n stands for option index n and is cleared once that key
        // is read, even when its JSON value is null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    address = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    dateReciept = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    intervalDelivery = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    recieverName = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    recieverLastName = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    recieverPhone = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    recieverEmail = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    change = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    comments = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    forStockPacker = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    additional = listAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
            }
        }
        reader.endObject()

        // All eleven bits cleared: every field was present, so the primary constructor can be used
        if (mask == -2048) {
            return OrderEditPropertiesDto(address, dateReciept, intervalDelivery, recieverName, recieverLastName, recieverPhone, recieverEmail, change, comments, forStockPacker, additional)
        }
        // Some key was absent. For example, if only address was sent, mask is -1 and not 1, which
        // is -2. The Kotlin defaults constructor takes the eleven values, then this Int mask,
        // whose set bits mark parameters that get their declared default (null), then a marker
        // argument passed as null.
        val ctor: Constructor<OrderEditPropertiesDto> = constructorRef
            ?: OrderEditPropertiesDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        return ctor.newInstance(address, dateReciept, intervalDelivery, recieverName, recieverLastName, recieverPhone, recieverEmail, change, comments, forStockPacker, additional, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: OrderEditPropertiesDto?) {
        // Null DTOs are rejected here; to write one, callers use the nullSafe wrapper the message
        // names.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written, in the same order as the options table. Whether null fields appear
        // as JSON null depends on the writer's serializeNulls setting.
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("date_reciept")
        stringAdapter.toJson(writer, value.dateReciept)
        writer.name("interval_delivery")
        stringAdapter.toJson(writer, value.intervalDelivery)
        writer.name("reciever_name")
        stringAdapter.toJson(writer, value.recieverName)
        writer.name("reciever_lastname")
        stringAdapter.toJson(writer, value.recieverLastName)
        writer.name("reciever_phone")
        stringAdapter.toJson(writer, value.recieverPhone)
        writer.name("reciever_email")
        stringAdapter.toJson(writer, value.recieverEmail)
        writer.name("change")
        stringAdapter.toJson(writer, value.change)
        writer.name("comments")
        stringAdapter.toJson(writer, value.comments)
        writer.name("for_stock_packer")
        stringAdapter.toJson(writer, value.forStockPacker)
        writer.name("additional")
        listAdapter.toJson(writer, value.additional)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(").append("OrderEditPropertiesDto").append(')')
        }
    }
}
