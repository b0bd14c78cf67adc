/*
 * Converts OrderEditPropsDto to and from a JSON object with nine snake_case keys. Reading matches
 * each key against a fixed option table, fills local variables, and records which keys appeared in
 * a bitmask, while writing emits all nine keys in a fixed order. One nullable String adapter
 * serves all eight text fields, and a List<String> adapter serves additional. The object is built
 * either through the plain constructor or through a cached reflective constructor that applies
 * declared defaults.
 */
package ru.caldefen.data.remote.request.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class OrderEditPropsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderEditPropsDto>() {
    /**
     * The order of these names fixes the indices that selectName returns, so each case in
     * fromJson's when must keep the same position as its name here.
     */
    private val options = JsonReader.Options.of(
        "date_reciept",
        "interval_delivery",
        "reciever_name",
        "reciever_lastname",
        "reciever_phone",
        "change",
        "comments",
        "for_stock_packer",
        "additional",
    )

    /**
     * Reused for every String? property in both directions, not only for dateReciept.
     */
    private val dateRecieptAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "dateReciept",
    )

    private val additionalAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "additional",
    )

    @Volatile
    private var constructorRef: Constructor<OrderEditPropsDto>? = null

    override fun fromJson(reader: JsonReader): OrderEditPropsDto {
        var dateReciept: String? = null
        var intervalDelivery: String? = null
        var recieverName: String? = null
        var recieverLastName: String? = null
        var recieverPhone: String? = null
        var change: String? = null
        var comments: String? = null
        var forStockPacker: String? = null
        var additional: List<String>? = null
        // Starts with all bits set; bit n is cleared when option n is read, even if its value is
        // null, so an explicit null is kept rather than replaced by a default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again.
                    dateReciept = dateRecieptAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    intervalDelivery = dateRecieptAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    recieverName = dateRecieptAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    recieverLastName = dateRecieptAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    recieverPhone = dateRecieptAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    change = dateRecieptAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    comments = dateRecieptAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    forStockPacker = dateRecieptAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    additional = additionalAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()

        // Low nine bits all clear means every key was present: -1 with 1, 2, 4 up to 256 cleared
        // is -512, so no default is needed.
        if (mask == -512) {
            return OrderEditPropsDto(
                dateReciept = dateReciept,
                intervalDelivery = intervalDelivery,
                recieverName = recieverName,
                recieverLastName = recieverLastName,
                recieverPhone = recieverPhone,
                change = change,
                comments = comments,
                forStockPacker = forStockPacker,
                additional = additional,
            )
        }

        // Otherwise use the constructor that also takes an Int defaults mask and a marker
        // argument; bits still set tell it which parameters take their declared defaults.
        val localConstructor = constructorRef ?: OrderEditPropsDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // For JSON holding only comments, mask is -1 with 64 cleared, i.e. -65, so comments comes
        // from JSON and the other eight parameters take their defaults; the trailing null fills
        // the marker slot.
        return localConstructor.newInstance(
            dateReciept,
            intervalDelivery,
            recieverName,
            recieverLastName,
            recieverPhone,
            change,
            comments,
            forStockPacker,
            additional,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderEditPropsDto?) {
        // A null value is rejected, so callers needing null support must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All nine keys are written every time; whether a null value shows up in the output
        // follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("date_reciept")
        dateRecieptAdapter.toJson(writer, value_.dateReciept)
        writer.name("interval_delivery")
        dateRecieptAdapter.toJson(writer, value_.intervalDelivery)
        writer.name("reciever_name")
        dateRecieptAdapter.toJson(writer, value_.recieverName)
        writer.name("reciever_lastname")
        dateRecieptAdapter.toJson(writer, value_.recieverLastName)
        writer.name("reciever_phone")
        dateRecieptAdapter.toJson(writer, value_.recieverPhone)
        writer.name("change")
        dateRecieptAdapter.toJson(writer, value_.change)
        writer.name("comments")
        dateRecieptAdapter.toJson(writer, value_.comments)
        writer.name("for_stock_packer")
        dateRecieptAdapter.toJson(writer, value_.forStockPacker)
        writer.name("additional")
        additionalAdapter.toJson(writer, value_.additional)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderEditPropsDto)"
}
