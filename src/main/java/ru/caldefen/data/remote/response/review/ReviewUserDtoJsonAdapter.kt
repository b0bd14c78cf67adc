/*
 * Converts ReviewUserDto to and from JSON with Moshi, matching keys through a fixed options table
 * and handing each value to a string, boolean or nullable-int adapter built once in the
 * constructor. fromJson collects keys in any order into local nullable slots and builds the DTO
 * only after the object closes, so absent required booleans can be reported; toJson writes all
 * seven keys in a fixed order.
 */
package ru.caldefen.data.remote.response.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ReviewUserDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReviewUserDto>() {
  /**
   * Each name's position here is the branch number selectName returns in fromJson, so reordering
   * this list requires renumbering the when cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "can_add", "can_edit",
      "rating", "active", "comment", "answer")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isCanAdd")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "rating")

  override fun fromJson(reader: JsonReader): ReviewUserDto {
    var name: String? = null
    var isCanAdd: Boolean? = null
    var canEdit: Boolean? = null
    var rating: Int? = null
    var active: Boolean? = null
    var comment: String? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options; that branch skips both the name and the
      // value so the reader stays aligned on the next key.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        // An explicit JSON null for can_add fails here, which is distinct from the key being
        // absent.
        1 -> isCanAdd = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isCanAdd", "can_add", reader)

        2 -> canEdit = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canEdit", "can_edit", reader)

        3 -> rating = intAdapter.fromJson(reader)
        4 -> active = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("active", "active", reader)

        5 -> comment = stringAdapter.fromJson(reader)
        6 -> answer = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required booleans are checked only here, after the whole object is read; for example,
    // {"can_add":true} with no can_edit fails on canEdit.
    return ReviewUserDto(
        name = name,
        isCanAdd = isCanAdd ?: throw Util.missingProperty("isCanAdd", "can_add", reader),
        canEdit = canEdit ?: throw Util.missingProperty("canEdit", "can_edit", reader),
        rating = rating,
        active = active ?: throw Util.missingProperty("active", "active", reader),
        comment = comment,
        answer = answer
    )
  }

  /**
   * Passing null throws, so callers that need nullable output must wrap the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ReviewUserDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("can_add")
    booleanAdapter.toJson(writer, value_.isCanAdd)
    writer.name("can_edit")
    booleanAdapter.toJson(writer, value_.canEdit)
    writer.name("rating")
    intAdapter.toJson(writer, value_.rating)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ReviewUserDto").append(')') }
}
