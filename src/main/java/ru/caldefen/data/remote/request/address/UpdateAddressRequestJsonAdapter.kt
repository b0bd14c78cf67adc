/*
 * Converts UpdateAddressRequest to and from a JSON object with twelve snake_case keys using Moshi.
 * fromJson reads keys in any order. It matches each key against options by index, decodes it with
 * the adapter for its type, and clears that index's bit in a mask. When all twelve keys were seen
 * it calls the constructor directly. Otherwise it looks up a default-argument constructor once by
 * reflection, caches it in constructorRef, and passes it the mask so absent parameters take their
 * defaults. toJson writes the twelve keys in the same order and spelling that options reads.
 */
package ru.caldefen.data.remote.request.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@Suppress("unused")
class UpdateAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateAddressRequest>() {
	/**
	 * A key's position in this list is both the index selectName returns and the mask bit fromJson
	 * clears; for example "lat" is index 10 and bit 1024.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of(
			"id",
			"address",
			"name",
			"is_private_house",
			"flat",
			"entrace",
			"floor",
			"intercom_code",
			"add_params_delivery",
			"is_default",
			"lat",
			"lon"
		)
	
	/**
	 * One adapter per Java type is shared by every field of that type, and the boxed
	 * javaObjectType lets a JSON null decode to null.
	 */
	private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
		Int::class.javaObjectType,
		emptySet(),
		"id"
	)
	
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
		String::class.java,
		emptySet(),
		"address"
	)
	
	private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
		Boolean::class.javaObjectType,
		emptySet(),
		"isPrivateHouse"
	)
	
	private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
		Types.newParameterizedType(
			List::class.java,
			String::class.java
		),
		emptySet(),
		"addParamsDelivery"
	)
	
	private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
		Double::class.javaObjectType,
		emptySet(),
		"lat"
	)
	
	@Volatile
	private var constructorRef: Constructor<UpdateAddressRequest>? = null
	
	/**
	 * The capacity is the exact result length: 21 for the prefix, 20 for the class name and 1 for
	 * the parenthesis.
	 */
	override fun toString(): String = buildString(42) {
		append("GeneratedJsonAdapter(").append("UpdateAddressRequest").append(')')
	}
	
	@Suppress("NullableProblems")
	override fun fromJson(reader: JsonReader): UpdateAddressRequest {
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
		var lon: Double? = null
		// Starts at -1 with every bit set; bit i is cleared when options key i is read, so a bit
		// still set marks a parameter left to its default.
		var mask: Int = -1
		
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null still clears the bit, so a key present as null passes null
					// rather than the property's default; a repeated key keeps its last value.
					id = intAdapter.fromJson(reader)
					mask = mask and 1.inv()
				}
				1 -> {
					address = stringAdapter.fromJson(reader)
					mask = mask and 2.inv()
				}
				2 -> {
					name = stringAdapter.fromJson(reader)
					mask = mask and 4.inv()
				}
				3 -> {
					isPrivateHouse = booleanAdapter.fromJson(reader)
					mask = mask and 8.inv()
				}
				4 -> {
					flat = stringAdapter.fromJson(reader)
					mask = mask and 16.inv()
				}
				5 -> {
					entrance = stringAdapter.fromJson(reader)
					mask = mask and 32.inv()
				}
				6 -> {
					floor = stringAdapter.fromJson(reader)
					mask = mask and 64.inv()
				}
				7 -> {
					intercomCode = stringAdapter.fromJson(reader)
					mask = mask and 128.inv()
				}
				8 -> {
					addParamsDelivery = listOfStringAdapter.fromJson(reader)
					mask = mask and 256.inv()
				}
				9 -> {
					isDefault = booleanAdapter.fromJson(reader)
					mask = mask and 512.inv()
				}
				10 -> {
					lat = doubleAdapter.fromJson(reader)
					mask = mask and 1024.inv()
				}
				11 -> {
					lon = doubleAdapter.fromJson(reader)
					mask = mask and 2048.inv()
				}
				-1 -> {
					// Unknown keys are skipped together with their values, so extra fields do not
					// stop parsing.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		
		// -4096 is -1 with its low twelve bits cleared, meaning every key was seen. If only "id"
		// and "lat" arrive, the mask is -1 & ~1 & ~1024 = -1026, so the reflective branch runs.
		@Suppress("UNCHECKED_CAST")
		return if (mask == -4096) {
			UpdateAddressRequest(
				id = id,
				address = address,
				name = name,
				isPrivateHouse = isPrivateHouse,
				flat = flat,
				entrance = entrance,
				floor = floor,
				intercomCode = intercomCode,
				addParamsDelivery = addParamsDelivery,
				isDefault = isDefault,
				lat = lat,
				lng = lon
			)
		} else {
			// The signature is the twelve parameters, then the Int mask and the marker type that
			// Kotlin adds to constructors with default arguments.
			val localConstructor: Constructor<UpdateAddressRequest> = this.constructorRef ?:
				UpdateAddressRequest::class.java.getDeclaredConstructor(
					Int::class.javaObjectType,
					String::class.java,
					String::class.java,
					Boolean::class.javaObjectType,
					String::class.java,
					String::class.java,
					String::class.java,
					String::class.java,
					List::class.java,
					Boolean::class.javaObjectType,
					Double::class.javaObjectType,
					Double::class.javaObjectType,
					Int::class.javaPrimitiveType,
					Util.DEFAULT_CONSTRUCTOR_MARKER
				)
					.also { this.constructorRef = it }
			// Arguments are positional, so lon lands in the lng slot; the trailing null fills the
			// marker parameter.
			localConstructor.newInstance(
				id,
				address,
				name,
				isPrivateHouse,
				flat,
				entrance,
				floor,
				intercomCode,
				addParamsDelivery,
				isDefault,
				lat,
				lon,
				mask,
				null
			)
		}
	}
	
	@Suppress("NullableProblems")
	override fun toJson(writer: JsonWriter, value_: UpdateAddressRequest?) {
		// Only objects are written here, so a nullable value must go through nullSafe, which
		// handles null before this adapter is reached.
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)
		writer.name("address")
		stringAdapter.toJson(writer, value_.address)
		writer.name("name")
		stringAdapter.toJson(writer, value_.name)
		writer.name("is_private_house")
		booleanAdapter.toJson(writer, value_.isPrivateHouse)
		writer.name("flat")
		stringAdapter.toJson(writer, value_.flat)
		writer.name("entrace")
		stringAdapter.toJson(writer, value_.entrance)
		writer.name("floor")
		stringAdapter.toJson(writer, value_.floor)
		writer.name("intercom_code")
		stringAdapter.toJson(writer, value_.intercomCode)
		writer.name("add_params_delivery")
		listOfStringAdapter.toJson(writer, value_.addParamsDelivery)
		writer.name("is_default")
		booleanAdapter.toJson(writer, value_.isDefault)
		writer.name("lat")
		doubleAdapter.toJson(writer, value_.lat)
		// Written under "lon" from the property lng, matching the key read into lng in fromJson.
		writer.name("lon")
		doubleAdapter.toJson(writer, value_.lng)
		writer.endObject()
	}
}
