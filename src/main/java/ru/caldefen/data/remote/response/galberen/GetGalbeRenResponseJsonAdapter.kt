/*
 * Reads and writes GetGalbeRenResponse as a JSON object with the single key "items" and hands the
 * array to a list adapter built from moshi. Other keys are skipped. A null or absent "items"
 * throws, naming both the property and the JSON key.
 */
package ru.caldefen.data.remote.response.galberen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
public class GetGalbeRenResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetGalbeRenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Elements are parsed by the GalbeRenDto adapter obtained from moshi.
   */
  private val galbeRenListAdapter: JsonAdapter<List<GalbeRenDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GalbeRenDto::class.java), emptySet(),
      "galbeRenList")

  public override fun fromJson(reader: JsonReader): GetGalbeRenResponse {
    var galbeRenList: List<GalbeRenDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "items" appears more than once, the last value wins.
        0 -> galbeRenList = galbeRenListAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("galbeRenList", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array gives an empty list, not an error; only a missing or null key fails.
    return GetGalbeRenResponse(
        galbeRenList = galbeRenList ?: throw Util.missingProperty("galbeRenList", "items", reader)
    )
  }

  /**
   * Throws on a null value; wrapping this adapter with nullSafe() writes JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: GetGalbeRenResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    galbeRenListAdapter.toJson(writer, value_.galbeRenList)
    writer.endObject()
  }

  /**
   * 41 is the exact length: 21 for "GeneratedJsonAdapter(", 19 for the class name, 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GetGalbeRenResponse").append(')') }
}
