/*
 * Reads and writes GalbeRenProductItemDto as a JSON object with Moshi. fromJson walks the keys,
 * matches each by index against options and fills local variables. A required key holding null
 * throws at once, and a missing one throws only after the object ends. A bitmask records whether
 * "pic" was seen and picks either the plain constructor or the one that fills defaults, which is
 * looked up once and cached.
 */
package ru.caldefen.data.remote.response.galberen

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
public class GalbeRenProductItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GalbeRenProductItemDto>() {
  /**
   * The order here fixes the indexes that selectName returns and that the when branches in
   * fromJson match, so a new key must get a branch with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "article", "name", "price",
      "measure", "pic")

  /**
   * One String adapter serves all four required string fields; its callers reject any null it
   * returns.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  @Volatile
  private var constructorRef: Constructor<GalbeRenProductItemDto>? = null

  public override fun fromJson(reader: JsonReader): GalbeRenProductItemDto {
    var id: String? = null
    var article: String? = null
    var name: String? = null
    var price: Double? = null
    var measure: String? = null
    var imageUrl: String? = null
    // Starts with every bit set; bit 5 (value 32) stands for the sixth constructor parameter,
    // imageUrl, and is cleared only when "pic" is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> article = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("article", "article", reader)
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        3 -> price = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("price", "price", reader)
        4 -> measure = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("measure", "measure", reader)
        5 ->  {
          // An explicit JSON null is kept as null and still counts as present.
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: after "pic" is read, mask0 equals 0xffffffdf and the plain constructor gets all six
    // values; without "pic", mask0 stays -1 and the else branch lets Kotlin fill imageUrl with its
    // default null.
    if (mask0 == 0xffffffdf.toInt()) {
      return GalbeRenProductItemDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        article = article ?: throw Util.missingProperty("article", "article", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        measure = measure ?: throw Util.missingProperty("measure", "measure", reader),
        imageUrl = imageUrl
      )
    } else {
      // The constructor takes the six values plus the mask and a marker argument; a set bit in the
      // mask makes Kotlin use that parameter's default.
      val localConstructor: Constructor<GalbeRenProductItemDto> = this.constructorRef ?:
          GalbeRenProductItemDto::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Double::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          article ?: throw Util.missingProperty("article", "article", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          measure ?: throw Util.missingProperty("measure", "measure", reader),
          imageUrl,
          mask0,
          null as String?
      )
    }
  }

  /**
   * Writes every key, including "pic" when imageUrl is null, in the same order as options.
   */
  public override fun toJson(writer: JsonWriter, value_: GalbeRenProductItemDto?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("article")
    stringAdapter.toJson(writer, value_.article)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("measure")
    stringAdapter.toJson(writer, value_.measure)
    writer.name("pic")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for the class name, 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("GalbeRenProductItemDto").append(')') }
}
