/*
 * Converts LanneTixDto to and from a JSON object with the keys title, description and items.
 * fromJson collects values into local nullables in any key order and skips unknown keys. It checks
 * the required values only after the object closes. Whether items was read picks the construction
 * path: the plain constructor, or a reflected defaults constructor cached in constructorRef so the
 * empty-list default applies. toJson always writes all three keys.
 */
package ru.caldefen.data.remote.response.lannetix

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LanneTixDtoJsonAdapter(moshi: Moshi) : JsonAdapter<LanneTixDto>() {

  /**
   * selectName returns a key's position in this list, so the when branches 0, 1 and 2 depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "items")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
          "items")

  /**
   * Looked up on the first object that lacks items, then reused; volatile makes the cached value
   * visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LanneTixDto>? = null

  override fun fromJson(reader: JsonReader): LanneTixDto? {
    var title: String? = null
    var description: String? = null
    var items: List<String>? = null
    // Each set bit flags a parameter that still needs its default; only bit 2 (value 4, items) is
    // ever cleared.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        1 -> {
          description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
              "description", reader)
        }
        2 -> {
          // An explicit JSON null for items throws here instead of falling back to the empty
          // default.
          items = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "items", reader)
          mask = mask and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with bit 2 cleared, so this holds only when items was read; otherwise mask
    // stays -1, and the defaults constructor sees bit 2 set and uses emptyList().
    if (mask == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LanneTixDto(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          description = description ?: throw Util.missingProperty("description", "description",
              reader),
          items = items as List<String>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<LanneTixDto> =
          this.constructorRef ?: LanneTixDto::class.java.getDeclaredConstructor(String::
              class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          items,
          mask,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, dto: LanneTixDto?) {
    if (dto == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, dto.title)
    writer.name("description")
    stringAdapter.toJson(writer, dto.description)
    writer.name("items")
    listOfStringAdapter.toJson(writer, dto.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("LanneTixDto").append(')')
  }
}
