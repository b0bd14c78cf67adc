/*
 * Converts AddressDto to and from JSON for Moshi without reflection. The constructor gets one
 * delegate adapter per property type from the given Moshi instance. fromJson streams one object
 * and matches each key by its index in options, then builds the DTO. toJson writes every property
 * back under its JSON key. A non-null property fails with a JsonDataException, naming the property
 * and the JSON key, whether the JSON holds an explicit null or leaves the key out.
 */
package ru.caldefen.data.remote.response.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressDto>() {
  /**
   * The order of these keys fixes the indices that selectName returns in fromJson. Inserting or
   * reordering a name shifts every branch of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "name",
      "is_private_house", "flat", "entrace", "floor", "intercom_code", "add_params_delivery",
      "is_default", "lat", "lon")

  /**
   * Each adapter serves every property of its type; the last argument only names the field in
   * Moshi's error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "id")

  private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Serves all five optional string fields, because Moshi's String adapter reads a JSON null as a
   * Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isPrivateHouse")

  /**
   * The parameterized type lets Moshi resolve List<String>. A JSON null yields null, which
   * addParamsDelivery accepts.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "addParamsDelivery")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "lat")

  /**
   * Every local starts as null, so a null after the loop means the key never appeared. If a key
   * repeats, the last value wins.
   */
  override fun fromJson(reader: JsonReader): AddressDto {
    var id: Int? = null
    var address: String? = null
    var name: String? = null
    var isPrivateHouse: Boolean? = null
    var flat: String? = null
    var entrance: String? = null
    var floor: String? = null
    var intercomCode: String? = null
    var addParamsDelivery: List<String>? = null
    var isDefault: Boolean? = null
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"id": null} throws unexpectedNull at once, while leaving id out only fails
        // later, in missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> address = addressAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address", "address", reader)
        // Optional fields get null both from an explicit JSON null and from a missing key, so no
        // check follows.
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> isPrivateHouse = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isPrivateHouse", "is_private_house", reader)
        4 -> flat = nullableStringAdapter.fromJson(reader)
        5 -> entrance = nullableStringAdapter.fromJson(reader)
        6 -> floor = nullableStringAdapter.fromJson(reader)
        7 -> intercomCode = nullableStringAdapter.fromJson(reader)
        8 -> addParamsDelivery = listOfStringAdapter.fromJson(reader)
        9 -> isDefault = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isDefault", "is_default", reader)
        10 -> lat = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lat", "lat", reader)
        11 -> lng = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lng", "lon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so extra keys
          // from the server never break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required locals that are still null here were absent from the JSON, so missingProperty
    // throws. Nullable ones pass through unchanged.
    return AddressDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        name = name,
        isPrivateHouse = isPrivateHouse ?: throw Util.missingProperty("isPrivateHouse",
            "is_private_house", reader),
        flat = flat,
        entrance = entrance,
        floor = floor,
        intercomCode = intercomCode,
        addParamsDelivery = addParamsDelivery,
        isDefault = isDefault ?: throw Util.missingProperty("isDefault", "is_default", reader),
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lon", reader)
    )
  }

  /**
   * Writes the keys in declaration order. A null optional field becomes a JSON null only when the
   * writer's serializeNulls is on; otherwise Moshi drops the name and the value.
   */
  override fun toJson(writer: JsonWriter, value: AddressDto?) {
    // A null root value is refused. Callers that need null support must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("address")
    addressAdapter.toJson(writer, value.address)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("is_private_house")
    booleanAdapter.toJson(writer, value.isPrivateHouse)
    writer.name("flat")
    nullableStringAdapter.toJson(writer, value.flat)
    writer.name("entrace")
    nullableStringAdapter.toJson(writer, value.entrance)
    writer.name("floor")
    nullableStringAdapter.toJson(writer, value.floor)
    writer.name("intercom_code")
    nullableStringAdapter.toJson(writer, value.intercomCode)
    writer.name("add_params_delivery")
    listOfStringAdapter.toJson(writer, value.addParamsDelivery)
    writer.name("is_default")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.name("lat")
    doubleAdapter.toJson(writer, value.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value.lng)
    writer.endObject()
  }

  /**
   * Only labels the adapter for debugging; 32 is the builder's initial capacity.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AddressDto").append(')')
  }
}
