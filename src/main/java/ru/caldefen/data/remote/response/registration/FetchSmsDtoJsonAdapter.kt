/*
 * Reads and writes FetchSmsDto as a JSON object holding a single nullable token string. fromJson
 * records in bit 0 of a mask whether the token key appeared. It uses the plain constructor if so,
 * and a reflective defaults constructor, cached in a Volatile field, if not.
 */
package ru.caldefen.data.remote.response.registration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class FetchSmsDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchSmsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  @Volatile
  private var constructorRef: Constructor<FetchSmsDto>? = null

  public override fun fromJson(reader: JsonReader): FetchSmsDto {
    var token: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted and stored as null. A repeated key keeps the last value.
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds when bit 0 was cleared, meaning the token key was present, even if its value was
    // null.
    return if (mask0 == 0xfffffffe.toInt()) {
      FetchSmsDto(
        token = token
      )
    } else {
      // For example, {} leaves mask0 at -1, so bit 0 is set and the constructor gives token its
      // declared default of null.
      val localConstructor: Constructor<FetchSmsDto> = this.constructorRef ?:
          FetchSmsDto::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          token,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: FetchSmsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    // The token key is always written, including when the value is null.
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FetchSmsDto").append(')') }
}
