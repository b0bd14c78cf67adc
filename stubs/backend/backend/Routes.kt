// Stand-in for the app's backend: the routing of its HTTP API, sign-in (SMS codes and passwords), registration,
// password recovery, the profile and its settings, addresses, cities, shops and delivery slots.
package backend

import com.sun.net.httpserver.HttpExchange
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Turns each HTTP exchange into a Reply. serve collects the raw path, decoded query, JSON object
 * body, bearer token and first header values into a Call, then runs route while locked on the
 * shared BackendState, so handlers never touch state concurrently. Any exception becomes a 500
 * JSON error. Paths under /auth/ go to the lambdas that the init block's route functions put in
 * handlers, and other paths go to pages, the geocoder, remote config or placeholder images.
 * Handlers read and change users, sessions, SMS challenges and carts in st, and user-only ones
 * resolve the caller through withUser.
 */
class Routes(val st: BackendState, val base: () -> String) {

    /** API handlers by path below the Retrofit base `/auth/`. */
    val handlers = mutableMapOf<String, (Call) -> Reply>()

    init {
        authRoutes()
        userRoutes()
        geoRoutes()
        catalogRoutes()
        cartRoutes()
        orderRoutes()
        extraRoutes()
    }

    fun serve(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.rawPath
            val query = decodeQuery(exchange.requestURI.rawQuery)
            val text = exchange.requestBody.use { String(it.readBytes()) }
            val token = exchange.requestHeaders.getFirst("Authorization")
                ?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() && it != "null" }
            val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }
            val body = if (text.trimStart().startsWith("{")) Json.parseObject(text) else emptyMap()
            val call = Call(path, query, body, token, headers)
            synchronized(st) { route(call) }
        } catch (e: Exception) {
            e.printStackTrace()
            Reply.JsonBody(500, mapOf("result" to false, "error" to mapOf("code" to "server_error", "message" to e.toString())))
        }
        send(exchange, reply)
    }

    private fun route(call: Call): Reply {
        val path = call.path
        return when {
            path.startsWith("/auth/") -> handlers[path.removePrefix("/auth/")]?.invoke(call)
                ?: Reply.JsonBody(404, mapOf("result" to false, "error" to mapOf("code" to "not_found", "message" to path)))
            path.startsWith("/api/orders/") -> paymentPage(path.removePrefix("/api/orders/"))
            path.startsWith("/assistant/chatapi/webhook/") -> Reply.JsonBody(200, voiceReply(call))
            path == "/geocode" || path == "/geocode/" -> Reply.JsonBody(200, geocode(call.query))
            path == "/offers/" -> offersPage()
            path.startsWith("/tracking/") -> trackingPage(path.removePrefix("/tracking/").trim('/'))
            path == "/chat-order/" -> chatOrderPage(call.query["token"])
            path == "/remote-config/" -> Reply.JsonBody(200, mapOf("state" to "UPDATE",
                "entries" to st.remoteConfig.mapValues { (_, value) -> value as? String ?: Json.write(value) }))
            path.startsWith("/img/") -> Reply.Image(Images.placeholder(path.removePrefix("/img/").removeSuffix(".png")))
            else -> Reply.Page(404, "<html><body>Not found</body></html>")
        }
    }

    // ------------------------------------------------------------------------------------------ session

    fun user(call: Call): User? = st.userOf(call.token)

    /** The error a user-only call gets: an unknown token is reported so the app signs out. */
    fun unauthorized(call: Call): Reply =
        if (call.token != null) fail("invalid_token", "The session has ended, sign in again")
        else fail("not_authorized", "Sign in first")

    fun sessionKey(call: Call): String = user(call)?.phone ?: "guest"

    inline fun withUser(call: Call, block: (User) -> Reply): Reply = user(call)?.let(block) ?: unauthorized(call)

    // ------------------------------------------------------------------------------------------ sign-in

    private fun authRoutes() {
        handlers["auth/type/"] = { ok(mapOf("type" to st.authType)) }
        handlers["auth/sms/"] = { call ->
            val phone = BackendState.normalizePhone(call.str("phone").orEmpty())
            if (phone.length < 11) fail("wrong_phone", "Enter a valid phone number")
            else {
                val (token, challenge) = st.issueSms(phone, "auth")
                ok(mapOf("token" to token, "date_end" to epoch(challenge.ends), "date_now" to epoch(LocalDateTime.now())))
            }
        }
        handlers["auth/resend/"] = { call ->
            val phone = BackendState.normalizePhone(call.str("phone").orEmpty())
            val renewed = st.smsChallenges[call.str("token")]?.takeIf { it.phone == phone }
                ?.let { st.reissueSms(call.str("token")!!) }
            if (renewed == null) fail("wrong_token", "Request a new code")
            else ok(mapOf("date_end" to epoch(renewed.ends), "date_now" to epoch(LocalDateTime.now())))
        }
        handlers["auth/token/"] = { call ->
            val phone = BackendState.normalizePhone(call.str("phone").orEmpty())
            val password = call.str("pass")
            val user = st.users[phone]
            when {
                password != null -> when {
                    user == null -> fail("user_not_found", "No account with this phone")
                    user.password != password -> fail("wrong_password", "Wrong phone or password")
                    else -> tokenReply(st.signIn(phone))
                }
                else -> {
                    val challenge = st.smsChallenges[call.str("token")]
                    when {
                        challenge == null || challenge.phone != phone -> fail("wrong_token", "Request a new code")
                        challenge.ends.isBefore(LocalDateTime.now()) -> fail("code_expired", "The code has expired")
                        challenge.code != call.str("code") -> fail("wrong_code", "Wrong code")
                        user == null -> fail("user_not_found", "No account with this phone, register first")
                        else -> {
                            st.smsChallenges.remove(call.str("token"))
                            call.str("push_token")?.takeIf { it.isNotEmpty() }?.let { if (it !in user.pushTokens) user.pushTokens.add(it) }
                            tokenReply(st.signIn(phone))
                        }
                    }
                }
            }
        }
        handlers["token/refresh/"] = { call ->
            val phone = call.token?.let { st.sessions[it] }
            if (phone == null) fail("invalid_token", "The session has ended")
            else {
                st.sessions.remove(call.token)
                tokenReply(st.signIn(phone))
            }
        }
        handlers["auth/logout/"] = { call ->
            call.token?.let { st.sessions.remove(it) }
            ok()
        }

        handlers["reg/getsms/"] = { call ->
            val phone = BackendState.normalizePhone(call.str("phone").orEmpty())
            val email = call.str("email").orEmpty()
            when {
                phone.length < 11 -> fail("wrong_phone", "Enter a valid phone number")
                st.users.containsKey(phone) -> fail("phone_already_exists", "This phone is already registered")
                email.isNotEmpty() && st.users.values.any { it.email.equals(email, true) } ->
                    fail("email_already_exists", "This e-mail is already registered")
                else -> ok(mapOf("token" to st.issueSms(phone, "register").first))
            }
        }
        handlers["reg/check/"] = { call ->
            val phone = BackendState.normalizePhone(call.str("phone").orEmpty())
            val user = st.users[phone]
            ok(mapOf("on_site" to (user != null), "have_card" to (user != null)))
        }
        handlers["reg/checkpromo/"] = { call ->
            val code = call.str("promocode").orEmpty()
            if (st.coupons.any { it.s("coupon").equals(code, true) }) ok() else fail("wrong_promocode", "Unknown promo code")
        }
        handlers["reg/register/"] = { call ->
            val phone = BackendState.normalizePhone(call.str("phone").orEmpty())
            val challenge = st.smsChallenges[call.str("token")]
            val password = call.str("pass")
            when {
                st.users.containsKey(phone) -> fail("phone_already_exists", "This phone is already registered")
                challenge == null || challenge.phone != phone -> fail("wrong_token", "Request a new code")
                challenge.code != call.str("code") -> fail("wrong_code", "Wrong code")
                password != null && password != call.str("pass_confirm") -> fail("password_mismatch", "The passwords differ")
                else -> {
                    st.smsChallenges.remove(call.str("token"))
                    val card = call.str("card")?.takeIf { it.isNotBlank() } ?: ("2" + phone.takeLast(11).padStart(12, '0'))
                    val user = User(phone, password, call.str("name").orEmpty(), call.str("last_name").orEmpty(),
                        call.str("email").orEmpty(), call.str("gender").orEmpty(), call.str("birthday").orEmpty(), card, 0.0)
                    call.str("push_token")?.takeIf { it.isNotEmpty() }?.let { user.pushTokens.add(it) }
                    user.instanceId = call.str("firebase_instance_id")
                    st.users[phone] = user
                    st.notify(user, null, "welcome", "Welcome, ${user.name}", "Your loyalty card ${user.card} is ready.")
                    tokenReply(st.signIn(phone))
                }
            }
        }

        handlers["recover/getsms/"] = { call ->
            val phone = BackendState.normalizePhone(call.str("phone").orEmpty())
            if (!st.users.containsKey(phone)) fail("user_not_found", "No account with this phone")
            else { st.issueSms(phone, "recover"); ok() }
        }
        handlers["recover/change/"] = { call ->
            val phone = BackendState.normalizePhone(call.str("phone").orEmpty())
            val user = st.users[phone]
            val challenge = st.latestChallenge(phone, "recover")
            when {
                user == null -> fail("user_not_found", "No account with this phone")
                challenge == null || challenge.code != call.str("code") -> fail("wrong_code", "Wrong code")
                call.str("pass").isNullOrBlank() -> fail("empty_password", "Enter a password")
                call.str("pass") != call.str("pass_confirm") -> fail("password_mismatch", "The passwords differ")
                else -> {
                    st.smsChallenges.values.removeIf { it === challenge }
                    user.password = call.str("pass")
                    ok()
                }
            }
        }

        handlers["user/delete/getsms/"] = { call ->
            withUser(call) { user ->
                val (_, challenge) = st.issueSms(user.phone, "delete")
                ok(mapOf("date_end" to epoch(challenge.ends), "date_now" to epoch(LocalDateTime.now())))
            }
        }
        handlers["user/delete/confirm/"] = { call ->
            withUser(call) { user ->
                val challenge = st.latestChallenge(user.phone, "delete")
                if (challenge == null || challenge.code != call.str("code")) fail("wrong_code", "Wrong code")
                else {
                    st.users.remove(user.phone)
                    st.sessions.values.removeIf { it == user.phone }
                    st.carts.remove(user.phone)
                    st.smsChallenges.values.removeIf { it.phone == user.phone }
                    ok()
                }
            }
        }
    }

    private fun tokenReply(token: String): Reply = ok(mapOf("access_token" to token, "expires_in" to 30L * 24 * 3600))

    private fun epoch(time: LocalDateTime): String = time.toEpochSecond(ZoneOffset.UTC).toString()

    // ------------------------------------------------------------------------------------------ profile

    private fun userRoutes() {
        handlers["user/profile/"] = { call -> withUser(call) { ok(userJson(it)) } }
        handlers["user/update/"] = { call ->
            withUser(call) { user ->
                val email = call.str("email").orEmpty()
                if (st.users.values.any { it !== user && it.email.equals(email, true) && email.isNotEmpty() })
                    fail("email_already_exists", "This e-mail is already registered")
                else {
                    if (!user.email.equals(email, true)) user.emailConfirmed = false
                    user.email = email
                    call.str("name")?.let { user.name = it }
                    call.str("last_name")?.let { user.lastName = it }
                    call.str("gender")?.let { user.gender = it }
                    ok()
                }
            }
        }
        handlers["user/params/"] = { call ->
            withUser(call) { user ->
                val b = call.body
                if ("push_token" in b) call.str("push_token")?.let { if (it !in user.pushTokens) user.pushTokens.add(it) }
                if ("firebase_instance_id" in b) user.instanceId = call.str("firebase_instance_id")
                if ("block_email" in b) user.blockEmail = call.bool("block_email") == true
                if ("block_sms" in b) user.blockSms = call.bool("block_sms") == true
                if ("block_push" in b) user.blockPush = call.bool("block_push") == true
                if ("digital_check" in b) user.digitalCheck = call.bool("digital_check") == true
                if ("agreement_accepted" in b) user.agreementAccepted = call.bool("agreement_accepted") == true
                if ("email" in b) {
                    user.email = call.str("email").orEmpty()
                    st.notify(user, null, "email_confirm", "Confirm your e-mail", "A confirmation letter was sent to ${user.email}.")
                }
                if ("subscriptions" in b) {
                    for (item in call.objects("subscriptions")) {
                        val sub = user.subscriptions[item.s("id")]
                            ?: return@withUser fail("subscription_not_found", "No such subscription")
                        sub.autoRenewal = item.b("action")
                    }
                }
                ok()
            }
        }
        handlers["user/qr/"] = { call ->
            withUser(call) { user ->
                val now = LocalDateTime.now()
                val ends = now.plusMinutes(5)
                ok(mapOf("date" to now.format(BackendState.DATE_TIME), "code" to user.card + now.toEpochSecond(ZoneOffset.UTC) % 100000,
                    "time" to 300L, "date_end" to epoch(ends), "date_now" to epoch(now)))
            }
        }
        handlers["user/share/"] = { call ->
            withUser(call) { user ->
                // The app shares the template as it comes: the server writes the code into it.
                val code = "FRIEND" + user.phone.takeLast(4)
                ok(mapOf("image" to st.image("share"), "desc" to "Give a friend this code: both of you get bonuses.",
                    "promocode" to code, "template" to "Shop with my code $code",
                    "show_promocode" to true))
            }
        }
        handlers["user/favorite/"] = { call ->
            withUser(call) { user ->
                val product = st.product(call.str("product")) ?: st.productByArticle(call.str("product"))
                when {
                    product == null -> fail("product_not_found", "No such product")
                    call.str("action") == "delete" -> { user.favorites.remove(product.id); ok() }
                    else -> { user.favorites.add(product.id); ok() }
                }
            }
        }
        handlers["user/address/"] = { call ->
            withUser(call) { user ->
                val id = call.int("id")
                when {
                    call.bool("delete") == true -> {
                        if (user.addresses.removeIf { it.id == id }) ok(mapOf("id" to id, "action" to "delete"))
                        else fail("address_not_found", "No such address")
                    }
                    call.body["address"] == null && id == null -> ok(addressesJson(user))
                    else -> {
                        val fields = call.body.filterKeys { it != "id" }
                        val existing = user.addresses.firstOrNull { it.id == id }
                        if (call.bool("is_default") == true) user.addresses.forEach { it.fields = it.fields + ("is_default" to false) }
                        if (existing != null) {
                            existing.fields = existing.fields + fields
                            ok(mapOf("id" to existing.id, "action" to "update"))
                        } else {
                            val address = Address(st.nextAddressId(), fields)
                            if (user.addresses.isEmpty()) address.fields = address.fields + ("is_default" to true)
                            user.addresses.add(address)
                            ok(mapOf("id" to address.id, "action" to "add"))
                        }
                    }
                }
            }
        }
        handlers["cards/list/"] = { call -> withUser(call) { ok(mapOf("items" to it.cards)) } }
        handlers["cards/delete/"] = { call ->
            withUser(call) { user ->
                if (user.cards.removeIf { it["id"] == call.str("id") }) ok(mapOf("items" to user.cards))
                else fail("card_not_found", "No such card")
            }
        }
        handlers["feedback/send/"] = { call ->
            withUser(call) { user ->
                st.feedback.add(mapOf("phone" to user.phone) + call.body)
                ok()
            }
        }
        handlers["feedback/noauth/"] = { call ->
            if (call.str("message").isNullOrBlank()) fail("empty_message", "Write a message")
            else { st.feedback.add(call.body); ok() }
        }
    }

    fun userJson(user: User): Map<String, Any?> = mapOf(
        "xml_id" to user.phone, "phone" to user.phone, "email" to user.email, "name" to user.name,
        "last_name" to user.lastName, "card" to user.card, "gender" to user.gender, "birthday" to user.birthday,
        "bonuses" to user.bonuses, "block_email" to user.blockEmail, "block_sms" to user.blockSms,
        "block_push" to user.blockPush, "zalmelia_access" to true, "push_token" to user.pushTokens,
        "email_confirm" to user.emailConfirmed, "digital_check" to user.digitalCheck,
        "notifications_new" to user.notifications.size, "discounts_new" to st.coupons.size, "is_tester" to false,
        "test_funcs" to emptyList<String>(), "agreement_accepted" to user.agreementAccepted, "verify_sum" to 1.0,
        "subscriptions" to user.subscriptions.values.map {
            mapOf("id" to it.id, "name" to it.name, "expiry" to it.expiry.format(BackendState.DATE),
                "auto_renewal" to it.autoRenewal, "auto_renewal_available" to true)
        },
        "segments" to emptyList<String>(),
    )

    private fun addressesJson(user: User): Map<String, Any?> = mapOf(
        "list" to user.addresses.map { a ->
            mapOf("id" to a.id, "address" to a.fields.s("address"), "name" to a.fields["name"],
                "is_private_house" to a.fields.b("is_private_house"), "flat" to a.fields["flat"],
                "entrace" to a.fields["entrace"], "floor" to a.fields["floor"], "intercom_code" to a.fields["intercom_code"],
                "add_params_delivery" to a.fields.strings("add_params_delivery"), "is_default" to a.fields.b("is_default"),
                "lat" to a.fields.d("lat"), "lon" to a.fields.d("lon"))
        },
        "refs" to mapOf("add_params_delivery" to mapOf("code" to "call", "name" to "Call before delivery")),
    )

    // ------------------------------------------------------------------------------------------ cities, shops, slots

    private fun geoRoutes() {
        handlers["geo/cities/"] = {
            ok(mapOf("items" to st.cities.map { mapOf("id" to it.id, "region" to it.region, "city" to it.name, "lat" to it.lat, "lon" to it.lon) }))
        }
        handlers["geo/city/"] = { call ->
            val city = st.city(call.str("id"))
            if (city == null) fail("city_not_found", "No such city")
            else ok(mapOf(
                "pickup_shops" to st.shops.filter { it.cityId == city.id && it.pickup }.map {
                    mapOf("id" to it.id, "address" to it.address, "hours" to it.hours, "lat" to it.lat, "long" to it.lon)
                },
                "id" to city.id, "region" to city.region, "city" to city.name, "delivery" to city.delivery,
                "pickup" to city.pickup, "fast_delivery" to city.fastDelivery, "default_shop" to city.defaultShop,
                "coords" to mapOf("lat" to city.lat, "lon" to city.lon),
                "is_now_avl_fast_delivery" to city.fastDelivery, "fast_delivery_from" to "09:00", "fast_delivery_to" to "21:00",
                "is_marketplace_available" to st.restaurants.any { it["city_id"] == city.id },
            ))
        }
        handlers["geo/intervals/"] = { call ->
            val type = call.str("delivery_type").orEmpty()
            val price = if (type == "pickup") 0 else st.deliveryPrice.toInt()
            val today = LocalDate.now()
            ok(mapOf("days" to (0 until 3).map { day ->
                val date = today.plusDays(day.toLong())
                val hour = LocalDateTime.now().hour
                // The day as the app's date formatter reads it (dd.MM.yyyy)
                mapOf("date" to date.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")), "intervals" to st.intervals
                    .filter { day > 0 || it.substringBefore(':').toInt() > hour }
                    .map { mapOf("value" to it, "delivery_price" to price) })
            }))
        }
        handlers["shops/list/"] = { ok(shopsJson(st.shops)) }
        handlers["shops/closest/"] = { call ->
            val lat = call.dbl("lat") ?: 0.0
            val lon = call.dbl("lon") ?: 0.0
            val shop = st.shops.minByOrNull { (it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon) }
            if (shop == null) fail("shop_not_found", "No shops")
            else ok(mapOf("xml_id" to shop.id, "city_id" to shop.cityId, "name" to shop.name, "address" to shop.address))
        }
    }

    fun shopsJson(shops: List<Shop>): Map<String, Any?> = mapOf(
        "items" to shops.map { shop ->
            val city = st.city(shop.cityId)
            mapOf("services" to shop.services.map { code -> st.shopServices.firstOrNull { it.s("code") == code }?.s("name") ?: code }, "pics" to listOf(st.image("shop-${shop.id}")),
                "intervals" to mapOf("pickup" to st.intervals), "xml_id" to shop.id, "region" to city?.region.orEmpty(),
                "city" to city?.name.orEmpty(), "name" to shop.name, "type" to (st.shopTypes.firstOrNull { it.s("code") == shop.type }?.s("name") ?: shop.type), "address" to shop.address,
                "metro" to shop.metro, "hours" to shop.hours, "lat" to shop.lat, "long" to shop.lon, "is_for_pickup" to shop.pickup)
        },
        "refs" to mapOf(
            "type" to st.shopTypes.map { mapOf("name" to it.s("name"), "icon" to st.image("type-${it.s("code")}")) },
            "services" to st.shopServices.map { mapOf("name" to it.s("name"), "icon" to st.image("service-${it.s("code")}"), "pic" to st.image("service-${it.s("code")}")) },
        ),
    )

    // ------------------------------------------------------------------------------------------ geocoder

    /** Geocoder answers in the shape of ru.caldefen.data.remote.response.geocoder.GeoCoderDto, from cities and shops. */
    private fun geocode(query: Map<String, String>): Map<String, Any?> {
        val geocode = query["geocode"].orEmpty()
        val coords = geocode.split(',').mapNotNull { it.trim().toDoubleOrNull() }
        val members = if (coords.size == 2) {
            val (lon, lat) = coords
            val city = st.cities.minByOrNull { (it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon) }
            val shop = st.shops.filter { it.cityId == city?.id }.minByOrNull { (it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon) }
            if (city == null) emptyList() else listOf(
                if (query["kind"] == "locality" || shop == null) geoObject(city, null, city.name, "locality", city.lat, city.lon)
                else geoObject(city, shop.address, shop.address, "house", lat, lon)
            )
        } else {
            val text = geocode.lowercase()
            st.shops.filter { shop ->
                val city = st.city(shop.cityId)
                text.isNotBlank() && ("${city?.name} ${shop.address}".lowercase().contains(text) ||
                    text.contains(shop.address.lowercase().substringBefore(',')))
            }.map { shop -> geoObject(st.city(shop.cityId)!!, shop.address, shop.address, "house", shop.lat, shop.lon) }
        }
        return mapOf("response" to mapOf("GeoObjectCollection" to mapOf("featureMember" to members.map { mapOf("GeoObject" to it) })))
    }

    private fun geoObject(city: City, street: String?, name: String, kind: String, lat: Double, lon: Double): Map<String, Any?> {
        val components = listOfNotNull(
            mapOf("kind" to "country", "name" to "Россия"),
            mapOf("kind" to "province", "name" to city.region),
            mapOf("kind" to "locality", "name" to city.name),
            street?.let { mapOf("kind" to "street", "name" to it.substringBefore(',')) },
            street?.let { mapOf("kind" to "house", "name" to it.substringAfter(',', "").trim()) },
        )
        val formatted = listOfNotNull("Россия", city.name, street).joinToString(", ")
        return mapOf(
            "metaDataProperty" to mapOf("GeocoderMetaData" to mapOf("kind" to kind, "text" to formatted,
                "Address" to mapOf("formatted" to formatted, "Components" to components))),
            "name" to name, "description" to "${city.name}, Россия", "Point" to mapOf("pos" to "$lon $lat"),
        )
    }
}
