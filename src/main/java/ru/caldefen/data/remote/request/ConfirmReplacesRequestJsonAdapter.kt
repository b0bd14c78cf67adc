/*
 * Maps a ConfirmReplacesRequest to and from a JSON object with the keys article_original and
 * article_selected. Both properties share one String adapter. fromJson tracks in a bit mask which
 * keys arrived, then calls the plain constructor when both did and the cached defaults-taking
 * constructor otherwise. toJson writes both keys.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ConfirmReplacesRequest].
 */
class ConfirmReplacesRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConfirmReplacesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("article_original",
      "article_selected")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "originalArticle")

  @Volatile
  private var constructorRef: Constructor<ConfirmReplacesRequest>? = null

  override fun fromJson(reader: JsonReader): ConfirmReplacesRequest {
    var originalArticle: String? = null
    var selectedArticle: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key, whose name and
      // value are then skipped. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          originalArticle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          selectedArticle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 3.inv()) {
      ConfirmReplacesRequest(
          originalArticle = originalArticle,
          selectedArticle = selectedArticle
      )
    } else {
      val localConstructor: Constructor<ConfirmReplacesRequest> =
          this@ConfirmReplacesRequestJsonAdapter.constructorRef ?:
          ConfirmReplacesRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@ConfirmReplacesRequestJsonAdapter.constructorRef = it }
      // The arguments follow the Kotlin defaults-taking constructor: the properties, then the mask
      // whose set bits mark the parameters to default, then a null marker. Example: if only
      // article_selected is present, the mask is -1 and ~2 = -3, so bit 0 keeps originalArticle at
      // its default.
      localConstructor.newInstance(
          originalArticle,
          selectedArticle,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ConfirmReplacesRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article_original")
    stringAdapter.toJson(writer, value_.originalArticle)
    writer.name("article_selected")
    stringAdapter.toJson(writer, value_.selectedArticle)
    writer.endObject()
  }

  /**
   * The capacity of 44 is exactly the length of the resulting string.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConfirmReplacesRequest").append(')') }
}
