/*
 * Converts GetReviewRequest to and from a JSON object with the keys "article" and "page". Each
 * field goes through its own delegate adapter, which is obtained from the Moshi instance. fromJson
 * fills local slots while it scans the keys and builds the object only once the object ends, so
 * key order does not matter. toJson writes both keys in a fixed order.
 */
package ru.caldefen.data.remote.request.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetReviewRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetReviewRequest>() {
  /**
   * The index in this list is what selectName returns, so the when branches 0 and 1 must follow
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article", "page")

  private val articleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "article")

  private val pageAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "page")

  override fun fromJson(reader: JsonReader): GetReviewRequest {
    reader.beginObject()
    var article: String? = null
    var page: Int? = null

    while (reader.hasNext()) {
      // An explicit JSON null for either key throws at once, while an unknown key returns -1 and
      // its value is skipped.
      when (reader.selectName(options)) {
        0 -> article = articleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("article",
            "article", reader)
        1 -> page = pageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetReviewRequest(
        article = article ?: throw Util.missingProperty("article", "article", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader)
    )
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetReviewRequest").append(')')
    }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: GetReviewRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article")
    articleAdapter.toJson(writer, value_.article)
    writer.name("page")
    pageAdapter.toJson(writer, value_.page)
    writer.endObject()
  }
}
