/*
 * Moshi adapter for SetReviewRequest that keeps the Kotlin default for any optional field missing
 * from the JSON. fromJson records in a bit mask which of rating and comment appeared. It then
 * picks either the primary constructor or the cached synthetic defaults constructor. toJson always
 * writes all three keys.
 */
package ru.caldefen.data.remote.request.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class SetReviewRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetReviewRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("article", "rating", "comment")

  @Volatile
  private var constructorRef: Constructor<SetReviewRequest>? = null

  private val articleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "article")

  private val ratingAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rating")

  private val commentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comment")

  override fun fromJson(reader: JsonReader): SetReviewRequest {
    reader.beginObject()
    // All bits start set, and a set bit tells the defaults constructor to use that parameter's
    // default; reading a key clears its bit.
    var mask0 = -1
    var article: String? = null
    var rating: Int? = null
    var comment: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
            "article", reader)
        1 -> {
          rating = ratingAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          comment = commentAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0x2 and 0x4 cleared is -7, meaning both optional keys were read, so no default
    // is needed; with only rating read the mask is -3, and comment falls back to its default.
    if (mask0 == -7) {
      return SetReviewRequest(
          article = article ?: throw Util.missingProperty("article", "article", reader),
          rating = rating,
          comment = comment
      )
    } else {
      // The synthetic (String, Integer, String, int, marker) constructor is looked up by
      // reflection on first use and then reused from the volatile field.
      val localConstructor: Constructor<SetReviewRequest> = this.constructorRef ?:
          SetReviewRequest::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          article ?: throw Util.missingProperty("article", "article", reader),
          rating,
          comment,
          mask0,
          null
      )
    }
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("SetReviewRequest").append(')')
    }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: SetReviewRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value_.article)
    writer.name("rating")
    ratingAdapter.toJson(writer, value_.rating)
    writer.name("comment")
    commentAdapter.toJson(writer, value_.comment)
    writer.endObject()
  }
}
