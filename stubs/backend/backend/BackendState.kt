// Stand-in for the app's backend: the in-memory state it answers from (catalog and shops from the seed file;
// users, sessions, SMS codes, carts, orders, favorites, lists, addresses, notifications ... made by the calls).
package backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

class City(val id: String, val region: String, val name: String, val lat: Double, val lon: Double,
           val delivery: Boolean, val pickup: Boolean, val fastDelivery: Boolean, val defaultShop: String)

class Shop(val id: String, val cityId: String, val name: String, val type: String, val address: String,
           val metro: String?, val hours: String, val lat: Double, val lon: Double, val pickup: Boolean,
           val services: List<String>)

class Section(val id: String, val parentId: String?, val name: String, val adult: Boolean,
              val showOnMain: Boolean, val sort: Int)

class Product(val id: String, val article: String, val barcode: String, val name: String, val section: String,
              val brand: String, val price: Double, val oldPrice: Double?, val measure: String, val weight: Double,
              val stickers: List<String>, val description: String, val energy: Double, val fats: Double,
              val carbo: Double, val protein: Double, val video: String? = null) {
    /** The average weight of a piece, which the app multiplies a piece's price by: none for goods sold in pieces. */
    val avgWeight: Double? get() = weight.takeIf { measure == "kg" }
}

class Review(val id: String, val article: String, val user: String, var rating: Int, var comment: String, val date: String)

class User(val phone: String, var password: String?, var name: String, var lastName: String, var email: String,
           var gender: String, var birthday: String, val card: String, var bonuses: Double) {
    var blockEmail = false
    var blockSms = false
    var blockPush = false
    var digitalCheck = false
    var agreementAccepted = false
    var emailConfirmed = false
    val pushTokens = mutableListOf<String>()
    var instanceId: String? = null
    val favorites = linkedSetOf<String>()
    val addresses = mutableListOf<Address>()
    val cards = mutableListOf<Map<String, Any?>>()
    val notifications = mutableListOf<Notification>()
    val subscriptions = mutableMapOf<String, UserSubscription>()
    val subscriptionCategories = mutableMapOf<String, List<String>>()
}

class Address(val id: Int, var fields: Map<String, Any?>)

/** An inbox message: its title and text, and where a tap on it leads (action and reference: "order" and its id ...). */
class Notification(val id: String, val orderId: String?, val code: String, val text: String, val description: String,
                   val published: String, val action: String, val reference: String)

class UserSubscription(val id: String, val name: String, val expiry: LocalDate, var autoRenewal: Boolean)

class CartLine(val productId: String, var quantity: Double, var measure: String)

class Cart {
    val lines = linkedMapOf<String, CartLine>()
    var cityId: String? = null
    var shopId: String? = null
    var delivery: String? = null
    var deliveryArea: String? = null
    var addressId: Int? = null
    var partnerCode: String? = null
    var payment: String? = null
    var promocode: String? = null
    var props: Map<String, Any?>? = null
}

class OrderLine(val productId: String, val article: String, val name: String, var quantity: Double,
                val measure: String, val price: Double, val oldPrice: Double?) {
    /** For a product the shop has run out of: the ids of the products it offers instead (null: the product is there). */
    var replaces: List<String>? = null
}

/** An order: one made from the cart, a gift card's or a subscription's (its [kind]). */
class Order(val id: String, val owner: String, val kind: String, val created: LocalDateTime,
            val lines: MutableList<OrderLine>, var delivery: String, val shopId: String?, val address: String,
            var dateReceipt: String?, var interval: String?, var payment: String, var deliveryPrice: Double,
            var recipient: Map<String, Any?>) {
    var status = "new"
    var paid = false
    var rating: Int? = null
    var comment: String? = null
    var cancelReason: String? = null
    var pickupStatus: String? = null
    var subject: String? = null
    /** The courier's or the shop's phone for the customer. */
    var contactPhone: String? = null
    /** Until when the customer may choose replacements for the products the shop ran out of. */
    var replaceUntil: LocalDateTime? = null
    val productsSum: Double get() = cents(lines.sumOf { it.price * it.quantity })
    val oldSum: Double get() = cents(lines.sumOf { (it.oldPrice ?: it.price) * it.quantity })
    val total: Double get() = cents(productsSum + deliveryPrice)
    val needsOnlinePayment: Boolean get() = payment == "online" || payment == "sbp_online" || payment == "sbp"
}

class PurchaseList(val id: String, val owner: String, var name: String) {
    val products = linkedMapOf<String, Double>()
    val measures = mutableMapOf<String, String>()
    val bought = mutableSetOf<String>()
}

class ScanSession(val cityId: String, val shopId: String, val ends: LocalDateTime) {
    val lines = linkedMapOf<String, CartLine>()
    val markCodes = mutableMapOf<String, List<String>>()
    var lastAdded: String? = null
}

class SmsChallenge(val phone: String, val code: String, val purpose: String, val ends: LocalDateTime)

class BackendState(seed: Map<String, Any?>) {

    var baseUrl: String = ""

    val cities = seed.objects("cities").map {
        City(it.s("id"), it.s("region"), it.s("city"), it.d("lat"), it.d("lon"), it.b("delivery"), it.b("pickup"),
            it.b("fast_delivery"), it.s("default_shop"))
    }
    val shops = seed.objects("shops").map {
        Shop(it.s("id"), it.s("city_id"), it.s("name"), it.s("type"), it.s("address"), it["metro"] as? String,
            it.s("hours"), it.d("lat"), it.d("lon"), it.b("pickup"), it.strings("services"))
    }
    val shopTypes = seed.objects("shop_types")
    val shopServices = seed.objects("shop_services")
    val sections = seed.objects("sections").map {
        Section(it.s("id"), it["parent_id"] as? String, it.s("name"), it.b("adult"), it.b("show_on_main"), it.i("sort"))
    }
    val brands = seed.objects("brands")
    val stickers = seed.objects("stickers")
    val products = seed.objects("products").map {
        Product(it.s("id"), it.s("article"), it.s("barcode"), it.s("name"), it.s("section"), it.s("brand"),
            it.d("price"), (it["old_price"] as? Number)?.toDouble(), it.s("measure"), it.d("weight"),
            it.strings("stickers"), it.s("description"), it.d("energy"), it.d("fats"), it.d("carbo"), it.d("protein"),
            it["video"] as? String)
    }
    /** The shops that offer scan and go (the seed's "scan_and_go"). */
    val scanAndGoShops = seed.objects("shops").filter { it["scan_and_go"] == true }.map { it.s("id") }.toSet()
    /** The products sold with a marking code on each piece (the seed's "marked"): scan and go asks for each piece's code. */
    val markedProducts = seed.objects("products").filter { it["marked"] == true }.map { it.s("id") }.toSet()
    private val reviewIds = AtomicInteger(1)
    val reviews = seed.objects("reviews").map {
        Review(reviewIds.getAndIncrement().toString(), it.s("article"), it.s("user"), it.i("rating"), it.s("comment"), it.s("date"))
    }.toMutableList()
    /** Review id → phone of the user who wrote it. */
    val reviewOwners = mutableMapOf<String, String>()
    val banners = seed.objects("banners")
    val stories = seed.objects("stories")
    @Suppress("UNCHECKED_CAST")
    val promotion = seed["promotion"] as Map<String, Any?>
    val coupons = seed.objects("coupons")
    val certificates = seed.objects("certificates")
    val subscriptionOffers = seed.objects("subscriptions")
    val restaurants = seed.objects("restaurants")
    /** The restaurants' dishes, which a partner's cart takes as its products (sold in pieces). */
    val dishes = restaurants.flatMap { r -> r.objects("dishes") }.map {
        Product(it.s("id"), it.s("article"), "", it.s("name"), it.s("section"), "", it.d("price"), null, "pcs", it.d("weight"),
            emptyList(), it.s("description"), 0.0, 0.0, 0.0, 0.0)
    }
    val intervals = seed.strings("intervals")
    val deliveryPrice = (seed["delivery_price"] as Number).toDouble()
    val freeDeliveryFrom = (seed["free_delivery_from"] as Number).toDouble()
    val minOrderSum = (seed["min_order_sum"] as Number).toDouble()
    /**
     * The app's feature config that Remote Config's server hands out: key → value (a document is sent as JSON text);
     * its console may change a value, and the app reads the new one at its next fetch.
     */
    @Suppress("UNCHECKED_CAST")
    val remoteConfig: MutableMap<String, Any?> = (seed["config"] as? Map<String, Any?>).orEmpty().toMutableMap()
    /** The home feed's product blocks by type, where the seed sets their title, button, action or reference. */
    @Suppress("UNCHECKED_CAST")
    val blocks = seed["blocks"] as? Map<String, Map<String, Any?>> ?: emptyMap()
    /** How the server has users sign in, as auth/type/ tells the app: "sms" (a code) or "pass" (a password). */
    var authType = seed["auth_type"] as? String ?: "sms"

    val users = linkedMapOf<String, User>().apply {
        seed.objects("users").forEach {
            val user = User(it.s("phone"), it["password"] as? String, it.s("name"), it.s("last_name"),
                it.s("email"), it.s("gender"), it.s("birthday"), it.s("card"), it.d("bonuses"))
            it.objects("notifications").forEach { n ->
                user.notifications.add(Notification(UUID.randomUUID().toString(), null, n.s("code"), n.s("title"), n.s("text"),
                    LocalDateTime.now().format(DATE_TIME), n.s("action"), n.s("reference")))
            }
            it.objects("cards").forEach { c -> user.cards.add(c) }
            put(it.s("phone"), user)
        }
    }

    /** Access token → phone of the signed-in user. */
    val sessions = mutableMapOf<String, String>()
    /** SMS token → the challenge it stands for; codes are random and logged. */
    val smsChallenges = mutableMapOf<String, SmsChallenge>()
    private val lastCodes = mutableMapOf<String, String>()
    /** Cart per session key: a user's phone, or "guest" for calls without a valid token. */
    val carts = mutableMapOf<String, Cart>()
    /** The users' orders, the seed's first (made days before), then those the calls place. */
    val orders = linkedMapOf<String, Order>().apply {
        seed.objects("orders").forEach {
            val lines = it.objects("lines").mapNotNull { l ->
                product(l.s("product"))?.let { p ->
                    OrderLine(p.id, p.article, p.name, l.d("quantity"), p.measure, p.price, p.oldPrice)
                        .apply { replaces = (l["replaces"] as? List<*>)?.map { r -> r.toString() } }
                }
            }.toMutableList()
            val user = users[it.s("owner")]
            val shop = shop(it["shop"] as? String)
            val order = Order(it.s("id"), it.s("owner"), "cart", LocalDateTime.now().minusDays(it.i("days_ago").toLong()), lines,
                it.s("delivery"), shop?.id, shop?.address ?: it.s("address"),
                LocalDate.now().minusDays(it.i("days_ago") - 1L).format(DAY), it["interval"] as? String, it.s("payment"),
                it.d("delivery_price"), mapOf("fio" to "${user?.name} ${user?.lastName}", "phone" to user?.phone, "email" to user?.email))
            order.status = it.s("status")
            order.paid = it.b("paid")
            order.rating = (it["rating"] as? Number)?.toInt()
            order.contactPhone = it["phone"] as? String
            if (lines.any { l -> l.replaces != null }) order.replaceUntil = LocalDateTime.now().plusMinutes(15)
            put(order.id, order)
        }
    }
    private val orderIds = AtomicInteger((orders.keys.maxOfOrNull { it.toInt() } ?: 100000) + 1)
    val lists = linkedMapOf<String, PurchaseList>()
    private val listIds = AtomicInteger(1)
    private val addressIds = AtomicInteger(1)
    val scanSessions = mutableMapOf<String, ScanSession>()
    val events = mutableListOf<Map<String, Any?>>()
    val feedback = mutableListOf<Map<String, Any?>>()
    val bannerForms = mutableListOf<Map<String, Any?>>()
    val voiceSessions = mutableMapOf<String, MutableList<String>>()
    /** The user each assistant unit (the app's installation) registered with its token, by unit id. */
    val voiceUsers = mutableMapOf<String, String>()

    fun product(id: String?): Product? = products.firstOrNull { it.id == id } ?: dishes.firstOrNull { it.id == id }
    fun productByArticle(article: String?): Product? = products.firstOrNull { it.article == article }
    fun productByBarcode(barcode: String?): Product? = products.firstOrNull { it.barcode == barcode }
    fun shop(id: String?): Shop? = shops.firstOrNull { it.id == id }
    fun city(id: String?): City? = cities.firstOrNull { it.id == id }
    fun sectionAndBelow(id: String): Set<String> =
        setOf(id) + sections.filter { it.parentId == id }.flatMap { sectionAndBelow(it.id) }

    fun userOf(token: String?): User? = token?.let { sessions[it] }?.let { users[it] }
    fun cartOf(key: String): Cart = carts.getOrPut(key) { Cart() }

    fun issueSms(phone: String, purpose: String): Pair<String, SmsChallenge> {
        val code = Random.nextInt(1000, 10000).toString()
        val challenge = SmsChallenge(phone, code, purpose, LocalDateTime.now().plusMinutes(5))
        val token = UUID.randomUUID().toString()
        smsChallenges[token] = challenge
        lastCodes[phone] = code
        println("Backend stand-in: SMS code $code for $phone ($purpose)")
        return token to challenge
    }

    /** A new code under the same SMS token, logged like the first. */
    fun reissueSms(token: String): SmsChallenge? {
        val old = smsChallenges[token] ?: return null
        val code = Random.nextInt(1000, 10000).toString()
        val challenge = SmsChallenge(old.phone, code, old.purpose, LocalDateTime.now().plusMinutes(5))
        smsChallenges[token] = challenge
        lastCodes[old.phone] = code
        println("Backend stand-in: SMS code $code for ${old.phone} (${old.purpose}, sent again)")
        return challenge
    }

    /** The newest challenge of this phone and purpose, for the calls that send no SMS token. */
    fun latestChallenge(phone: String, purpose: String): SmsChallenge? =
        smsChallenges.values.lastOrNull { it.phone == phone && it.purpose == purpose }

    fun lastSmsCode(phone: String): String? = lastCodes[normalizePhone(phone)]

    fun signIn(phone: String): String {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = phone
        return token
    }

    fun nextOrderId(): String = orderIds.getAndIncrement().toString()
    fun nextListId(): String = listIds.getAndIncrement().toString()
    fun nextAddressId(): Int = addressIds.getAndIncrement()
    fun nextReviewId(): String = reviewIds.getAndIncrement().toString()

    fun notify(user: User, orderId: String?, code: String, text: String, description: String) {
        user.notifications.add(0, Notification(UUID.randomUUID().toString(), orderId, code, text, description,
            LocalDateTime.now().format(DATE_TIME), if (orderId != null) "order" else "", orderId.orEmpty()))
    }

    fun markPaid(orderId: String): Boolean {
        val order = orders[orderId] ?: return false
        order.paid = true
        if (order.status == "new") order.status = "paid"
        val user = users[order.owner]
        if (user != null) {
            if (order.kind == "subscription") order.subject?.let { subscriptionId ->
                val offer = subscriptionOffers.firstOrNull { it["id"] == subscriptionId }
                if (offer != null) {
                    user.subscriptions[subscriptionId] = UserSubscription(subscriptionId, offer.s("name"),
                        LocalDate.now().plusDays((offer["days"] as Number).toLong()), true)
                }
            }
            notify(user, orderId, "order_paid", "Order $orderId is paid", "The payment of ${money(order.total)} is received.")
        }
        return true
    }

    fun image(name: String): String = "$baseUrl/img/$name.png"

    companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        /** A day as the app's order mappers read it. */
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        /** Date and time as the app reads them from the server (its mappers' pattern). */
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss")

        fun normalizePhone(phone: String): String = phone.filter { it.isDigit() }.let {
            if (it.length == 11 && it.startsWith("8")) "7" + it.substring(1) else it
        }

        fun money(value: Double): String = String.format(java.util.Locale.ROOT, "%.2f", value)
    }
}

/** Rounds an amount of money to kopecks. */
fun cents(value: Double): Double = Math.round(value * 100) / 100.0

@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.objects(key: String): List<Map<String, Any?>> =
    (this[key] as? List<*>)?.filterIsInstance<Map<String, Any?>>() ?: emptyList()

internal fun Map<String, Any?>.strings(key: String): List<String> = (this[key] as? List<*>)?.map { it.toString() } ?: emptyList()
internal fun Map<String, Any?>.s(key: String): String = this[key]?.toString() ?: ""
internal fun Map<String, Any?>.d(key: String): Double = (this[key] as? Number)?.toDouble() ?: 0.0
internal fun Map<String, Any?>.i(key: String): Int = (this[key] as? Number)?.toInt() ?: 0
internal fun Map<String, Any?>.b(key: String): Boolean = this[key] as? Boolean ?: false
