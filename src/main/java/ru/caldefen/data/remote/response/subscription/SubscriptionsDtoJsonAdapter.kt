/*
 * Converts a JSON object holding an "items" list of subscription tickets to and from
 * SubscriptionsDto with Moshi. Reading walks the object's keys, passes the "items" value to a list
 * adapter obtained from Moshi and skips every other key. Writing emits an object containing only
 * "items".
 */
package ru.caldefen.data.remote.response.subscription

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionsDto>() {

    // Настройлка json-полей
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    // Настройка содержимого списка
    private val itemsAdapter =
        moshi.adapter<List<SubscriptionTicketDto>>(
            Types.newParameterizedType(
                List::class.java,
                SubscriptionTicketDto::class.java
            ),
            emptySet(),
            "items"
        )

    override fun fromJson(reader: JsonReader): SubscriptionsDto {
        var items: List<SubscriptionTicketDto>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0 for "items" and -1 for any name not in options.
            when (reader.selectName(options)) {

                // Получить список элементов
                0 -> {
                    // A JSON null here throws at once; a repeated "items" key overwrites the
                    // earlier list.
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }

                // Пропустить неизвестное поле
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object without "items" throws rather than giving an empty list.
        return SubscriptionsDto(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionsDto)"

    override fun toJson(writer: JsonWriter, subscription: SubscriptionsDto?) {
        // Null values are rejected; wrapping this adapter with nullSafe() lets them be written.
        if (subscription == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        itemsAdapter.toJson(writer, subscription.items)
        writer.endObject()
    }
}
