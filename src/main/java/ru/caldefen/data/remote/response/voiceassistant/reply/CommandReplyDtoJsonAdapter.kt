/*
 * Reads and writes CommandReplyDto as a JSON object with Moshi. One string adapter serves both
 * fields. fromJson collects type and action into nullable locals while scanning the keys, then
 * requires both once the object closes. toJson writes type before action.
 */
package ru.caldefen.data.remote.response.voiceassistant.reply

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommandReplyDtoJsonAdapter(moshi: Moshi): JsonAdapter<CommandReplyDto>() {
  /**
   * Positions 0 and 1 map to the when branches below, so reordering these names without changing
   * those branches would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "action")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "type")
  public override fun fromJson(reader: JsonReader): CommandReplyDto {
    var type: String? = null
    var action: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for either key fails at once, and an unknown key (-1) is skipped. A
      // duplicate key keeps the last value.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> action = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("action", "action", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"type":"cmd"} the loop ends with action still null, so a missing-property error
    // is thrown here.
    return CommandReplyDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader)
    )
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CommandReplyDto").append(')') }

  public override fun toJson(writer: JsonWriter, value_: CommandReplyDto?) {
    // Passing null throws, so wrap the adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("action")
    stringAdapter.toJson(writer, value_.action)
    writer.endObject()
  }
}
