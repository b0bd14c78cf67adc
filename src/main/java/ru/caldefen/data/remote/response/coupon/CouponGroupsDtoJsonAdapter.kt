/*
 * Converts CouponGroupsDto to and from JSON, passing the groups array to a CouponsDto list adapter
 * taken from Moshi at construction. fromJson reads one object, keeps only the groups key and skips
 * the rest. toJson writes that key back. If groups is missing or null, reading fails instead of
 * returning an empty list.
 */
package ru.caldefen.data.remote.response.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CouponGroupsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CouponGroupsDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groups")

  private val groupsAdapter: JsonAdapter<List<CouponsDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponsDto::class.java), emptySet(),
      "groups")

  public override fun fromJson(reader: JsonReader): CouponGroupsDto {
    var groups: List<CouponsDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated groups key overwrites the earlier value, and an explicit null fails at once.
        0 -> groups = groupsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
            "groups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CouponGroupsDto(
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CouponGroupsDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groups")
    groupsAdapter.toJson(writer, value_.groups)
    writer.endObject()
  }

  /**
   * The capacity of 37 is 21 characters of prefix, 15 of CouponGroupsDto and 1 closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CouponGroupsDto").append(')') }
}
