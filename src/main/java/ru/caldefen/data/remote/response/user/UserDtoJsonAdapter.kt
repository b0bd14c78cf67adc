/*
 * Converts user JSON objects to and from UserDto with Moshi, matching each snake_case key to a
 * property by its position in one options table. Reading walks the object once, stores each
 * recognised value in a local of the same type, skips unknown keys and builds the DTO at the end,
 * so an absent key just leaves its property null. Writing emits the same 24 keys in the same
 * order. Value conversion goes through six adapters that the Moshi instance supplies once at
 * construction and that every call reuses.
 */
package ru.caldefen.data.remote.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UserDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserDto>() {
    /**
     * selectName returns a key's position in this list, so this order must match the when branches
     * in fromJson. Inserting or moving a name shifts every later index: a new key placed before
     * "phone" would send phone data into email. Several keys differ from the property they fill,
     * such as "name" to firstName, "card" to cardNumber and "birthday" to dateBirth.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "xml_id",
            "phone",
            "email",
            "name",
            "last_name",
            "card",
            "gender",
            "birthday",
            "bonuses",
            "block_email",
            "block_sms",
            "block_push",
            "zalmelia_access",
            "push_token",
            "email_confirm",
            "digital_check",
            "notifications_new",
            "discounts_new",
            "is_tester",
            "test_funcs",
            "agreement_accepted",
            "verify_sum",
            "subscriptions",
            "segments",
        )

    /**
     * One adapter serves all eight string properties in both directions. Because the type is
     * nullable, a JSON null for any of them becomes a null property rather than an error.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "xmlId")

    /**
     * Asking for the boxed Double lets a JSON null for bonuses or verify_sum map to null.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "bonuses")

    /**
     * Boxed Boolean for the eight flags, so a null value and a missing key both end up as null
     * rather than false.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "blockEmail")

    /**
     * The element adapter is null-safe, so a list such as ["a", null] decodes with a null entry rather
     * than failing.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pushTokens")

    /**
     * Serves the two counters, notifications_new and discounts_new. The reader needs a whole
     * number that fits an Int, so a value like 2.5 fails the whole decode instead of being
     * rounded.
     */
    private val intAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "notificationsNew")

    /**
     * Each element is decoded by the adapter Moshi resolves for UserSubscriptionDto, so an
     * exception from any one subscription aborts the whole user rather than dropping that entry.
     */
    private val subscriptionListAdapter: JsonAdapter<List<UserSubscriptionDto>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, UserSubscriptionDto::class.java),
            emptySet(),
            "subscriptions"
        )

    /**
     * No key is required, so {} yields a UserDto with every field null. Anything other than an
     * object makes beginObject throw before any field is read.
     */
    override fun fromJson(reader: JsonReader): UserDto {
        reader.beginObject()
        // A key that appears twice keeps its later value, because each branch simply overwrites
        // its local.
        var xmlId: String? = null
        var phone: String? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var cardNumber: String? = null
        var gender: String? = null
        var dateOfBirth: String? = null
        var bonuses: Double? = null
        var blockEmail: Boolean? = null
        var blockSms: Boolean? = null
        var blockPush: Boolean? = null
        var isZalmeLiaAccessGranted: Boolean? = null
        var pushTokens: List<String>? = null
        var isEmailConfirmed: Boolean? = null
        var digitalCheck: Boolean? = null
        var notificationsNew: Int? = null
        var discountsNew: Int? = null
        var isTester: Boolean? = null
        var testerFunctions: List<String>? = null
        var agreementAccepted: Boolean? = null
        var verifySum: Double? = null
        var subscriptions: List<UserSubscriptionDto>? = null
        var segments: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the unknown name is not consumed, so the name and its value must both
                    // be skipped to keep the reader aligned on the next key. skipValue passes over
                    // a nested object or array whole.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> xmlId = stringAdapter.fromJson(reader)
                1 -> phone = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> firstName = stringAdapter.fromJson(reader)
                4 -> lastName = stringAdapter.fromJson(reader)
                5 -> cardNumber = stringAdapter.fromJson(reader)
                6 -> gender = stringAdapter.fromJson(reader)
                7 -> dateOfBirth = stringAdapter.fromJson(reader)
                8 -> bonuses = doubleAdapter.fromJson(reader)
                9 -> blockEmail = booleanAdapter.fromJson(reader)
                10 -> blockSms = booleanAdapter.fromJson(reader)
                11 -> blockPush = booleanAdapter.fromJson(reader)
                12 -> isZalmeLiaAccessGranted = booleanAdapter.fromJson(reader)
                13 -> pushTokens = stringListAdapter.fromJson(reader)
                14 -> isEmailConfirmed = booleanAdapter.fromJson(reader)
                15 -> digitalCheck = booleanAdapter.fromJson(reader)
                16 -> notificationsNew = intAdapter.fromJson(reader)
                17 -> discountsNew = intAdapter.fromJson(reader)
                18 -> isTester = booleanAdapter.fromJson(reader)
                19 -> testerFunctions = stringListAdapter.fromJson(reader)
                20 -> agreementAccepted = booleanAdapter.fromJson(reader)
                21 -> verifySum = doubleAdapter.fromJson(reader)
                22 -> subscriptions = subscriptionListAdapter.fromJson(reader)
                23 -> segments = stringListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return UserDto(
            xmlId = xmlId,
            phone = phone,
            email = email,
            firstName = firstName,
            lastName = lastName,
            cardNumber = cardNumber,
            gender = gender,
            dateBirth = dateOfBirth,
            bonuses = bonuses,
            blockEmail = blockEmail,
            blockSms = blockSms,
            blockPush = blockPush,
            zalmeLiaAccessGranted = isZalmeLiaAccessGranted,
            pushTokens = pushTokens,
            isEmailConfirmed = isEmailConfirmed,
            digitalCheck = digitalCheck,
            notificationsNew = notificationsNew,
            discountsNew = discountsNew,
            isTester = isTester,
            testerFunctions = testerFunctions,
            agreementAccepted = agreementAccepted,
            verifySum = verifySum,
            subscriptions = subscriptions,
            segments = segments,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every property is written under its key, even when null. With the writer's
        // serializeNulls off, Moshi drops a name that is followed by a null, so null properties
        // vanish from the output.
        writer.name("xml_id")
        stringAdapter.toJson(writer, value_.xmlId)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("card")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("gender")
        stringAdapter.toJson(writer, value_.gender)
        writer.name("birthday")
        stringAdapter.toJson(writer, value_.dateBirth)
        writer.name("bonuses")
        doubleAdapter.toJson(writer, value_.bonuses)
        writer.name("block_email")
        booleanAdapter.toJson(writer, value_.blockEmail)
        writer.name("block_sms")
        booleanAdapter.toJson(writer, value_.blockSms)
        writer.name("block_push")
        booleanAdapter.toJson(writer, value_.blockPush)
        writer.name("zalmelia_access")
        booleanAdapter.toJson(writer, value_.zalmeLiaAccessGranted)
        writer.name("push_token")
        stringListAdapter.toJson(writer, value_.pushTokens)
        writer.name("email_confirm")
        booleanAdapter.toJson(writer, value_.isEmailConfirmed)
        writer.name("digital_check")
        booleanAdapter.toJson(writer, value_.digitalCheck)
        writer.name("notifications_new")
        intAdapter.toJson(writer, value_.notificationsNew)
        writer.name("discounts_new")
        intAdapter.toJson(writer, value_.discountsNew)
        writer.name("is_tester")
        booleanAdapter.toJson(writer, value_.isTester)
        writer.name("test_funcs")
        stringListAdapter.toJson(writer, value_.testerFunctions)
        writer.name("agreement_accepted")
        booleanAdapter.toJson(writer, value_.agreementAccepted)
        writer.name("verify_sum")
        doubleAdapter.toJson(writer, value_.verifySum)
        writer.name("subscriptions")
        subscriptionListAdapter.toJson(writer, value_.subscriptions)
        writer.name("segments")
        stringListAdapter.toJson(writer, value_.segments)
        writer.endObject()
    }

    /**
     * 29 is the exact length of the result: 21 characters before the type name, 7 for UserDto and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(29)
        .append("GeneratedJsonAdapter(")
        .append("UserDto")
        .append(')')
        .toString()
}
