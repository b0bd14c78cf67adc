/*
 * Converts RegisterUserRequest to and from a JSON object with fifteen string keys, using Moshi.
 * fromJson walks the object once and matches each key to a position in the options table. It
 * stores the values in locals and uses mask0 to record whether card was present. After the object
 * closes, it checks the required fields and builds the instance either directly or through the
 * reflective defaults constructor, which is looked up once and cached in constructorRef. toJson
 * names all fifteen keys in options order, so its output reads back through fromJson.
 */
package ru.caldefen.data.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only during construction to obtain the two String adapters; it is not
 * kept as a property.
 */
class RegisterUserRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterUserRequest>() {
    /**
     * selectName returns the position of the matched key in this list, so this order fixes the
     * branch numbers in fromJson: for example index 8 is card and 11 is promocode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "token",
            "code", "email", "name", "last_name", "gender", "birthday", "card", "pass",
            "pass_confirm", "promocode", "push_token", "device_id", "firebase_instance_id")

    /**
     * One instance serves every required string field, not just phone; a JSON null it yields
     * becomes an unexpectedNull error in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "phone")

    /**
     * Used for the six optional fields (card, pass, pass_confirm, push_token, device_id,
     * firebase_instance_id), where a JSON null is kept as null rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "card")

    @Volatile
    private var constructorRef: Constructor<RegisterUserRequest>? = null

    /**
     * Reads one JSON object. It throws on a JSON null for a required key, and after the object
     * ends it throws for the first missing required key, checked in declaration order.
     */
    override fun fromJson(reader: JsonReader): RegisterUserRequest {
        var phone: String? = null
        var smsToken: String? = null
        var smsCode: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var gender: String? = null
        var dateBirth: String? = null
        var card: String? = null
        var pass: String? = null
        var passConfirm: String? = null
        var promocode: String? = null
        var pushToken: String? = null
        var deviceId: String? = null
        var firebaseInstanceId: String? = null
        // Bit 8 is cleared once "card" has been read; if it stays set, the defaults constructor is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch simply reassigns its
            // local.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are consumed and ignored rather than rejected, so extra fields
                    // in the input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    phone = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails here, which is distinct from
                    // the key being absent; that case is caught after the loop.
                    if (phone == null) {
                        throw Util.unexpectedNull("phone", "phone", reader)
                    }
                }
                1 -> {
                    smsToken = this.stringAdapter.fromJson(reader)
                    if (smsToken == null) {
                        throw Util.unexpectedNull("smsToken", "token", reader)
                    }
                }
                2 -> {
                    smsCode = this.stringAdapter.fromJson(reader)
                    if (smsCode == null) {
                        throw Util.unexpectedNull("smsCode", "code", reader)
                    }
                }
                3 -> {
                    email = this.stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                4 -> {
                    firstName = this.stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "name", reader)
                    }
                }
                5 -> {
                    lastName = this.stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "last_name", reader)
                    }
                }
                6 -> {
                    gender = this.stringAdapter.fromJson(reader)
                    if (gender == null) {
                        throw Util.unexpectedNull("gender", "gender", reader)
                    }
                }
                7 -> {
                    dateBirth = this.stringAdapter.fromJson(reader)
                    if (dateBirth == null) {
                        throw Util.unexpectedNull("dateBirth", "birthday", reader)
                    }
                }
                8 -> {
                    // A present card clears the bit even when its value is JSON null, so {"card":
                    // null} yields a null card while an absent card yields its default.
                    card = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // pass and the other optional fields are not tracked in mask0; their local
                    // stays null when the key is absent.
                    pass = this.nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    passConfirm = this.nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    // promocode is required like the first eight fields, even though it sits among
                    // the optional ones.
                    promocode = this.stringAdapter.fromJson(reader)
                    if (promocode == null) {
                        throw Util.unexpectedNull("promocode", "promocode",
                                reader)
                    }
                }
                12 -> {
                    pushToken = this.nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    deviceId = this.nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    firebaseInstanceId = this.nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Equals -257 only when card was read, so every parameter value is known and the primary
        // constructor is called directly.
        if (mask0 == -257) {
            // These are the same required checks in the same order as the defaults branch, so a
            // given input produces the same error on both paths.
            if (phone == null) {
                throw Util.missingProperty("phone", "phone", reader)
            } else if (smsToken == null) {
                throw Util.missingProperty("smsToken", "token", reader)
            } else if (smsCode == null) {
                throw Util.missingProperty("smsCode", "code", reader)
            } else if (email == null) {
                throw Util.missingProperty("email", "email", reader)
            } else if (firstName == null) {
                throw Util.missingProperty("firstName", "name", reader)
            } else if (lastName == null) {
                throw Util.missingProperty("lastName", "last_name", reader)
            } else if (gender == null) {
                throw Util.missingProperty("gender", "gender", reader)
            } else if (dateBirth == null) {
                throw Util.missingProperty("dateBirth", "birthday", reader)
            } else if (promocode == null) {
                throw Util.missingProperty("promocode", "promocode", reader)
            }
            return RegisterUserRequest(phone, smsToken, smsCode, email, firstName, lastName, gender,
                    dateBirth, card, pass, passConfirm, promocode, pushToken, deviceId,
                    firebaseInstanceId)
        } else {
            // Resolves the synthetic constructor Kotlin emits for default arguments: the fifteen
            // String parameters followed by an int mask and a DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: RegisterUserRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Seventeen slots: fifteen field values, then the mask at index 15 and the marker at
            // 16.
            val args = arrayOfNulls<Any>(17)
            if (phone == null) {
                throw Util.missingProperty("phone", "phone", reader)
            } else {
                args[0] = phone
                if (smsToken == null) {
                    throw Util.missingProperty("smsToken", "token", reader)
                } else {
                    args[1] = smsToken
                    if (smsCode == null) {
                        throw Util.missingProperty("smsCode", "code", reader)
                    } else {
                        args[2] = smsCode
                        if (email == null) {
                            throw Util.missingProperty("email", "email", reader)
                        } else {
                            args[3] = email
                            if (firstName == null) {
                                throw Util.missingProperty("firstName", "name", reader)
                            } else {
                                args[4] = firstName
                                if (lastName == null) {
                                    throw Util.missingProperty("lastName", "last_name", reader)
                                } else {
                                    args[5] = lastName
                                    if (gender == null) {
                                        throw Util.missingProperty("gender", "gender", reader)
                                    } else {
                                        args[6] = gender
                                        if (dateBirth == null) {
                                            throw Util.missingProperty("dateBirth", "birthday", reader)
                                        } else {
                                            args[7] = dateBirth
                                            // The null placed here for an absent card is not used,
                                            // because bit 8 is still set and the constructor
                                            // substitutes card's declared default.
                                            args[8] = card
                                            args[9] = pass
                                            args[10] = passConfirm
                                            if (promocode == null) {
                                                throw Util.missingProperty("promocode", "promocode",
                                                        reader)
                                            } else {
                                                args[11] = promocode
                                                args[12] = pushToken
                                                args[13] = deviceId
                                                args[14] = firebaseInstanceId
                                                // Bits left set tell the constructor to use the
                                                // declared default for that parameter position; on
                                                // this branch mask0 is still -1.
                                                args[15] = mask0
                                                // The marker argument only distinguishes the
                                                // synthetic signature and is passed as null.
                                                args[16] = null
                                                return constructor.newInstance(*args)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun toString(): String {
        // 21 characters for the prefix, 19 for the class name and 1 for the closing parenthesis.
        val capacity = 41
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("RegisterUserRequest")
                .append(')').toString()
    }

    override fun toJson(writer: JsonWriter, value_: RegisterUserRequest?) {
        // Null values are refused here; a nullSafe() wrapper handles null before this method is
        // reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order; required fields go through stringAdapter and the six
        // optional ones through nullableStringAdapter.
        writer.beginObject()
        writer.name("phone")
        this.stringAdapter.toJson(writer, value_.phone)
        writer.name("token")
        this.stringAdapter.toJson(writer, value_.smsToken)
        writer.name("code")
        this.stringAdapter.toJson(writer, value_.smsCode)
        writer.name("email")
        this.stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        this.stringAdapter.toJson(writer, value_.lastName)
        writer.name("gender")
        this.stringAdapter.toJson(writer, value_.gender)
        writer.name("birthday")
        this.stringAdapter.toJson(writer, value_.dateBirth)
        writer.name("card")
        // A null card is written as JSON null only if the writer serializes nulls; otherwise Moshi
        // drops the key and its value.
        this.nullableStringAdapter.toJson(writer, value_.card)
        writer.name("pass")
        // The key pass is filled from the property password, and pass_confirm below comes from
        // repeatedPassword; fromJson maps these keys back to constructor positions 9 and 10.
        this.nullableStringAdapter.toJson(writer, value_.password)
        writer.name("pass_confirm")
        this.nullableStringAdapter.toJson(writer, value_.repeatedPassword)
        writer.name("promocode")
        this.stringAdapter.toJson(writer, value_.promocode)
        writer.name("push_token")
        this.nullableStringAdapter.toJson(writer, value_.pushToken)
        writer.name("device_id")
        this.nullableStringAdapter.toJson(writer, value_.deviceId)
        writer.name("firebase_instance_id")
        this.nullableStringAdapter.toJson(writer, value_.instanceId)
        writer.endObject()
    }
}
