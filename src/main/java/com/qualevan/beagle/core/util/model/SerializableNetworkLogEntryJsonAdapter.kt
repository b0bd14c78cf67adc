/*
 * Converts SerializableNetworkLogEntry objects to and from JSON objects through Moshi. fromJson
 * reads fields in any order into nullable locals, handing each value to a per-type adapter taken
 * from the Moshi instance and skipping unknown names. It also keeps a bit mask of which defaulted
 * parameters (headers and duration) were present. If both arrived, it calls the constructor
 * directly. Otherwise it finds the synthetic defaults constructor by reflection once, caches it,
 * and passes the mask so the class fills in the missing defaults.
 */
package com.qualevan.beagle.core.util.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SerializableNetworkLogEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<SerializableNetworkLogEntry>() {
  /**
   * The order of these names fixes the indices that selectName returns, which the when branches in
   * fromJson match as 0 to 6, so the two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "isOutgoing", "payload",
      "headers", "url", "duration", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isOutgoing")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "headers")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      emptySet(), "timestamp")

  /**
   * Caches the reflective constructor lookup. Two threads may both look it up on first use, but
   * each stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SerializableNetworkLogEntry>? = null

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SerializableNetworkLogEntry").append(')') }

  override fun fromJson(reader: JsonReader): SerializableNetworkLogEntry {
    var id: String? = null
    var isOutgoing: Boolean? = null
    var payload: String? = null
    var headers: List<String>? = null
    // Holds the value read for the "url" key.
    var map: String? = null
    var duration: Long? = null
    var timestamp: Long? = null
    // Starts with every bit set. Reading headers clears bit 3 and reading duration clears bit 5,
    // matching their parameter positions. A bit still set tells the defaults constructor to use
    // that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> isOutgoing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOutgoing",
            "isOutgoing", reader)
        2 -> payload = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        3 -> {
          headers = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headers",
              "headers", reader)
          // 0xfffffff7 is every bit except bit 3 (value 8).
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> map = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        5 -> {
          // An explicit JSON null is accepted here and still clears bit 5, so null is kept rather
          // than replaced by the default.
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
            "timestamp", reader)
      }
    }
    reader.endObject()
    // -1 with bits 3 and 5 cleared is 0xffffffff - 8 - 32 = 0xffffffd7, meaning both defaulted
    // fields were present.
    if (mask0 == 0xffffffd7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SerializableNetworkLogEntry(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          isOutgoing = isOutgoing ?: throw Util.missingProperty("isOutgoing", "isOutgoing", reader),
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
          headers = headers as List<String>,
          url = map ?: throw Util.missingProperty("url", "url", reader),
          duration = duration,
          timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader))
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<SerializableNetworkLogEntry> =
          this.constructorRef ?:
          SerializableNetworkLogEntry::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
              String::class.java, Long::class.javaObjectType, Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Required fields that are absent throw missingProperty. A missing headers value passes
      // null, which the constructor ignores because bit 3 is still set.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          isOutgoing ?: throw Util.missingProperty("isOutgoing", "isOutgoing", reader),
          payload ?: throw Util.missingProperty("payload", "payload", reader),
          headers,
          map ?: throw Util.missingProperty("url", "url", reader),
          duration,
          timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SerializableNetworkLogEntry?) {
    if (value == null) {
      // Null entries are rejected here; writing them needs the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every property is written, in the same fixed order as the options list, including duration
    // when it is null.
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("isOutgoing")
    booleanAdapter.toJson(writer, value.isOutgoing)
    writer.name("payload")
    stringAdapter.toJson(writer, value.payload)
    writer.name("headers")
    listOfStringAdapter.toJson(writer, value.headers)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value.duration)
    writer.name("timestamp")
    longAdapter.toJson(writer, value.timestamp)
    writer.endObject()
  }
}
