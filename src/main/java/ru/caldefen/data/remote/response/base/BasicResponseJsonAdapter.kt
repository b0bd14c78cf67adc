/*
 * Reads and writes BasicResponse JSON objects with Moshi, handing each of the four fields to its
 * own sub-adapter. The payload adapter is built from the single type argument given at
 * construction. fromJson walks the object's keys and records in a bit mask which fields appeared.
 * If all four appeared it calls the plain constructor; otherwise it calls a cached reflective
 * constructor that applies defaults for the missing ones. toJson writes the four names in a fixed
 * order.
 */
package ru.caldefen.data.remote.response.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.caldefen.data.remote.response.common.WarningDto
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class BasicResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<BasicResponse<T>>() {
  init {
      // BasicResponse has exactly one type parameter, and dataAdapter reads types[0], so any other
      // count is rejected up front.
      require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
      }
  }

  /**
   * The index of each name here must match the branches in fromJson: 0 result, 1 data, 2 error, 3
   * warnings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "data", "error",
      "warnings")

  private val resultAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "result")

  /**
   * The payload adapter comes from the concrete type argument, so the same class can decode any
   * payload type.
   */
  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  private val errorAdapter: JsonAdapter<ErrorResponse?> = moshi.adapter(ErrorResponse::class.java,
      emptySet(), "error")

  private val warningsAdapter: JsonAdapter<List<WarningDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WarningDto::class.java), emptySet(),
      "warnings")

  /**
   * The constructor is looked up on the first response with missing keys and then reused; if two
   * threads race, both just repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BasicResponse<T>>? = null

  override fun fromJson(reader: JsonReader): BasicResponse<T> {
    var result: Boolean? = null
    var data: T? = null
    var error: ErrorResponse? = null
    var warnings: List<WarningDto>? = null
    // All bits start set, and reading a key clears its bit (1, 2, 4 or 8), so a bit still set
    // marks a field whose default must be applied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = resultAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          error = errorAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          warnings = warningsAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their values so the reader stays on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means the low four bits were all cleared, so every key was present; for JSON with
    // only result and data the mask is 0xFFFFFFFC, and the else branch runs with error and
    // warnings defaulted.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      BasicResponse<T>(
        result = result,
        data = data,
        error = error,
        warnings = warnings
      )
    } else {
      // This is Kotlin's default-argument constructor: the four fields, an Int mask of missing
      // fields and a marker; data is typed Any because T is erased at runtime.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BasicResponse<T>> = this.constructorRef ?:
          (BasicResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Any::class.java,
              ErrorResponse::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<BasicResponse<T>>).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      localConstructor.newInstance(
        result,
        data,
        error,
        warnings,
        mask0,
        null
      )
    }
  }

  /**
   * A null value is rejected instead of being written as JSON null, so callers must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: BasicResponse<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("warnings")
    warningsAdapter.toJson(writer, value.warnings)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BasicResponse").append(')')
  }
}
