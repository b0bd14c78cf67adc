/*
 * Writes a CheckRegistrationRequest as a two-key JSON object and parses it back. It uses a String
 * adapter and a primitive Boolean adapter, and it fails when either key is missing or null.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckRegistrationRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CheckRegistrationRequest>() {
  /**
   * Index 0 is "phone" and index 1 is "search_card", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "search_card")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "searchCard")

  override fun fromJson(reader: JsonReader): CheckRegistrationRequest {
    reader.beginObject()
    var phone: String? = null
    // A boxed nullable Boolean lets the code tell "key not seen yet" apart from a real false.
    var searchCard: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("phone", "phone", reader)
        // A null search_card is rejected here instead of being read as false.
        1 -> searchCard = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("searchCard", "search_card", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked on its own. For example, {"phone":"1"} passes the phone check and then
    // fails with missingProperty for searchCard.
    return CheckRegistrationRequest(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        searchCard = searchCard ?: throw Util.missingProperty("searchCard", "search_card", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckRegistrationRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("search_card")
    // The flag is written as a JSON true or false literal, not as a string.
    booleanAdapter.toJson(writer, value.searchCard)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CheckRegistrationRequest").append(')') }
}
