/*
 * Converts a city-details JSON object to and from CityDetailsDto using Moshi. The constructor
 * looks up one adapter per value type, and both directions reuse them. The string adapter serves
 * id, region, city and default_shop, and the boolean adapter serves the three delivery flags.
 * fromJson gathers fields into local nullables in whatever order the JSON gives them, then checks
 * the required ones after the object closes. toJson writes every field in one fixed order.
 */
package ru.caldefen.data.remote.response.city

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CityDetailsDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CityDetailsDto>() {

  /**
   * The index of each name here is what selectName returns, so this order must match the when
   * branches in fromJson: for example "city" sits at index 3 and fills name, and "coords" sits at
   * 8 and fills coordinates.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pickup_shops", "id",
      "region", "city", "delivery", "pickup", "fast_delivery", "default_shop", "coords",
      "is_now_avl_fast_delivery", "fast_delivery_from", "fast_delivery_to",
      "is_marketplace_available")

  private val listOfPickupShopDtoAdapter: JsonAdapter<List<PickupShopDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PickupShopDto::class.java),
      emptySet(), "pickupShops")

  /**
   * This adapter is shared by every required string field; the trailing name only labels the
   * lookup in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDelivery")

  private val coordinatesDtoAdapter: JsonAdapter<CoordinatesDto> =
      moshi.adapter(CoordinatesDto::class.java, emptySet(), "coordinates")

  /**
   * javaObjectType asks for the boxed Boolean, so these optional flags can come back as null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNowFastDeliveryAvailable")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fastDeliveryFrom")

  /**
   * The capacity of 36 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 14 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CityDetailsDto").append(')')
  }

  override fun fromJson(reader: JsonReader): CityDetailsDto {
      var _reader = reader
      // Every field starts null, so after the loop a null required field means its key never
      // appeared.
      var pickupShops: List<PickupShopDto>? = null
      var id: String? = null
      var region: String? = null
      var name: String? = null
      var isDelivery: Boolean? = null
      var isPickup: Boolean? = null
      var isFastDelivery: Boolean? = null
      var defaultShopId: String? = null
      var coordinates: CoordinatesDto? = null
      var isNowFastDeliveryAvailable: Boolean? = null
      var fastDeliveryFrom: String? = null
      var fastDeliveryTo: String? = null
      var isMarketplaceAvailable: Boolean? = null
      _reader.beginObject()
      while (_reader.hasNext()) {
          // An unmatched name returns -1 without being consumed, so the -1 branch must skip the
          // name before its value; a key seen twice simply overwrites the earlier value.
          when (_reader.selectName(options)) {
              0 -> pickupShops = listOfPickupShopDtoAdapter.fromJson(_reader)
              // A required field rejects an explicit JSON null at once and reports both the Kotlin
              // name and the JSON key, such as name and city.
              1 -> id = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("id", "id",
                  _reader)
              2 -> region = stringAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("region", "region", _reader)
              3 -> name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("name",
                  "city", _reader)
              4 -> isDelivery = booleanAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("isDelivery", "delivery", _reader)
              5 -> isPickup = booleanAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("isPickup", "pickup", _reader)
              6 -> isFastDelivery = booleanAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("isFastDelivery", "fast_delivery", _reader)
              7 -> defaultShopId = stringAdapter.fromJson(_reader) ?:
                  throw Util.unexpectedNull("defaultShopId", "default_shop", _reader)
              // coords, like pickup_shops, is stored as read with no null check and may stay null
              // in the result.
              8 -> coordinates = coordinatesDtoAdapter.fromJson(_reader)
              9 -> isNowFastDeliveryAvailable = nullableBooleanAdapter.fromJson(_reader)
              10 -> fastDeliveryFrom = nullableStringAdapter.fromJson(_reader)
              11 -> fastDeliveryTo = nullableStringAdapter.fromJson(_reader)
              12 -> isMarketplaceAvailable = nullableBooleanAdapter.fromJson(_reader)
              -1 -> {
                  // Unknown name, skip it.
                  _reader.skipName()
                  _reader.skipValue()
              }
          }
      }
      // Missing required keys are only detected after this point, once the whole object has been
      // read.
      _reader.endObject()
      // Any required field still null here was never present, so missingProperty throws; given
      // only {"id":"1"}, the first failure reported is region.
      return CityDetailsDto(
          pickupShops = pickupShops,
          id = id ?: throw Util.missingProperty("id", "id", _reader),
          region = region ?: throw Util.missingProperty("region", "region", _reader),
          name = name ?: throw Util.missingProperty("name", "city", _reader),
          isDelivery = isDelivery ?: throw Util.missingProperty("isDelivery", "delivery",
              _reader),
          isPickup = isPickup ?: throw Util.missingProperty("isPickup", "pickup", _reader),
          isFastDelivery = isFastDelivery ?: throw Util.missingProperty("isFastDelivery",
              "fast_delivery", _reader),
          defaultShopId = defaultShopId ?: throw Util.missingProperty("defaultShopId",
              "default_shop", _reader),
          coordinates = coordinates,
          isNowFastDeliveryAvailable = isNowFastDeliveryAvailable,
          fastDeliveryFrom = fastDeliveryFrom,
          fastDeliveryTo = fastDeliveryTo,
          isMarketplaceAvailable = isMarketplaceAvailable
      )
  }

  /**
   * Writes all thirteen keys in the same order as options, including optional ones whose value may
   * be null; a null DTO is refused rather than written.
   */
  override fun toJson(writer: JsonWriter, value: CityDetailsDto?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      var _writer = writer
      _writer.beginObject()
      _writer.name("pickup_shops")
      listOfPickupShopDtoAdapter.toJson(_writer, value.pickupShops)
      _writer.name("id")
      stringAdapter.toJson(_writer, value.id)
      _writer.name("region")
      stringAdapter.toJson(_writer, value.region)
      _writer.name("city")
      stringAdapter.toJson(_writer, value.name)
      _writer.name("delivery")
      booleanAdapter.toJson(_writer, value.isDelivery)
      _writer.name("pickup")
      booleanAdapter.toJson(_writer, value.isPickup)
      _writer.name("fast_delivery")
      booleanAdapter.toJson(_writer, value.isFastDelivery)
      _writer.name("default_shop")
      stringAdapter.toJson(_writer, value.defaultShopId)
      _writer.name("coords")
      coordinatesDtoAdapter.toJson(_writer, value.coordinates)
      _writer.name("is_now_avl_fast_delivery")
      nullableBooleanAdapter.toJson(_writer, value.isNowFastDeliveryAvailable)
      _writer.name("fast_delivery_from")
      nullableStringAdapter.toJson(_writer, value.fastDeliveryFrom)
      _writer.name("fast_delivery_to")
      nullableStringAdapter.toJson(_writer, value.fastDeliveryTo)
      _writer.name("is_marketplace_available")
      nullableBooleanAdapter.toJson(_writer, value.isMarketplaceAvailable)
      _writer.endObject()
  }
}
