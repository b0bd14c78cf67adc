// Stand-in for the app's backend: the cart per user, orders made from it (list, details, editing, rating,
// cancelling, repeating, payment types), purchase history and the card payment page, which shows an order
// unpaid until a test's own call (Backend.markPaid) marks it paid.
package backend

import java.time.LocalDateTime

private val PAYMENTS = linkedMapOf("online" to "Card online", "card" to "Card to the courier", "cash" to "Cash", "sbp_online" to "Fast payment system")

fun Routes.cartLineJson(line: CartLine, user: User?): Map<String, Any?>? {
    val p = st.product(line.productId) ?: return null
    return mapOf(
        "id" to p.id, "article" to p.article, "name" to p.name, "price" to p.price, "old_price" to p.oldPrice,
        "percent" to p.oldPrice?.let { ((1 - p.price / it) * 100).toInt() }, "hint" to null, "measure" to line.measure,
        "weight" to p.weight, "is_disp_per_100" to false, "daily_limit" to null,
        "units" to mapOf(p.measure to measureJson(p.measure, false)), "avg_weight" to p.avgWeight,
        "pic" to st.image("product-${p.id}"), "quantity" to line.quantity, "is_in_piece" to (line.measure != "kg"),
        "favorite" to (user?.favorites?.contains(p.id) == true), "is_daily_limit" to false, "availability" to "available",
        "available_interval" to null,
    )
}

private fun Routes.discountOf(cart: Cart): Double {
    val lines = cart.lines.values.mapNotNull { l -> st.product(l.productId)?.let { it to l.quantity } }
    return when (cart.promocode?.uppercase()) {
        "DAIRY10" -> lines.filter { it.first.section in st.sectionAndBelow("10") }.sumOf { it.first.price * it.second } * 0.1
        else -> 0.0
    }.let(::cents)
}

private fun Routes.basketSum(cart: Cart): Double =
    cents(cart.lines.values.sumOf { l -> (st.product(l.productId)?.price ?: 0.0) * l.quantity })

private fun Routes.deliveryPriceOf(cart: Cart): Double = when {
    cart.delivery == "pickup" -> 0.0
    cart.promocode.equals("FREEDEL", true) -> 0.0
    basketSum(cart) >= st.freeDeliveryFrom -> 0.0
    else -> st.deliveryPrice
}

fun Routes.cartJson(cart: Cart, user: User?): Map<String, Any?> {
    val basket = basketSum(cart)
    val discount = discountOf(cart)
    val delivery = deliveryPriceOf(cart)
    val weight = cart.lines.values.sumOf { l -> (st.product(l.productId)?.weight ?: 0.0) * if (l.measure == "kg") 1.0 else l.quantity }
    return mapOf(
        "fields" to emptyList<String>(), "city_id" to cart.cityId, "shop_id" to cart.shopId, "zalmelia_end" to null,
        "delivery_area" to cart.deliveryArea, "address_id" to cart.addressId, "delivery" to cart.delivery,
        "order" to mapOf("min_price" to st.minOrderSum, "free_delivery_from" to st.freeDeliveryFrom, "basket_sum" to basket),
        "basket" to cart.lines.values.mapNotNull { cartLineJson(it, user) },
        "sum" to mapOf("basket" to basket, "discount" to discount, "delivery" to delivery, "overweight" to 0.0,
            "weight" to weight, "total" to cents(basket - discount + delivery), "cnt" to cart.lines.size),
        "payment" to cart.payment, "props" to cart.props,
        "promocode" to cart.promocode?.let { mapOf("value" to it, "status" to promoValid(it), "discount" to discount) },
        "refs" to mapOf("payment" to PAYMENTS.map { mapOf("code" to it.key, "name" to it.value) },
            "for_stock_packer" to listOf(mapOf("code" to "replace", "name" to "Replace a missing product"), mapOf("code" to "remove", "name" to "Remove a missing product")),
            "additional" to listOf(mapOf("code" to "no_bags", "name" to "No bags")),
            "add_params_delivery" to listOf(mapOf("code" to "call", "name" to "Call before delivery")), "hints" to emptyList<Any>()),
        "need_verify" to false, "partner_code" to cart.partnerCode,
    )
}

private fun promoValid(code: String) = code.equals("DAIRY10", true) || code.equals("FREEDEL", true)

private fun Routes.setLine(cart: Cart, product: Product, quantity: Double, measure: String?) {
    if (quantity <= 0.0) cart.lines.remove(product.id)
    else cart.lines.getOrPut(product.id) { CartLine(product.id, quantity, measure ?: product.measure) }.also {
        it.quantity = quantity
        if (measure != null) it.measure = measure
    }
}

fun Routes.cartRoutes() {
    handlers["basket/order/"] = { call ->
        val user = user(call)
        val cart = st.cartOf(sessionKey(call))
        // An empty basket list (the app's cart reload) keeps the cart; basket/clear/ empties it.
        if (call.objects("basket").isNotEmpty()) {
            cart.lines.clear()
            for (item in call.objects("basket")) {
                val product = st.product(item.s("id")) ?: continue
                setLine(cart, product, item.d("quantity"), item["measure"] as? String)
            }
        }
        call.str("city_id")?.let { cart.cityId = it }
        call.str("shop_id")?.let { cart.shopId = it }
        call.str("delivery")?.let { cart.delivery = it }
        call.str("delivery_area")?.let { cart.deliveryArea = it }
        call.int("address_id")?.let { cart.addressId = it }
        // As the server does, a delivery address named without a city sets the cart's city: the one nearest to the address.
        if (call.str("city_id") == null) user?.addresses?.firstOrNull { it.id == call.int("address_id") }?.fields?.takeIf { it["lat"] is Number }
            ?.let { a -> st.cities.minByOrNull { (it.lat - a.d("lat")) * (it.lat - a.d("lat")) + (it.lon - a.d("lon")) * (it.lon - a.d("lon")) } }
            ?.let { cart.cityId = it.id }
        call.str("payment")?.let { cart.payment = it }
        call.str("partner_code")?.let { cart.partnerCode = it }
        if ("promocode" in call.body) cart.promocode = call.str("promocode")?.takeIf { it.isNotBlank() }
        @Suppress("UNCHECKED_CAST")
        (call.body["props"] as? Map<String, Any?>)?.let { cart.props = it }
        // The app places the order with need_verify set (its sendOrder; the order flag it never sets).
        if (call.bool("order") == true || call.bool("need_verify") == true) placeOrder(call, cart, user)
        else {
            val warnings = cart.promocode?.takeIf { !promoValid(it) }?.let { listOf(warning("promocode_invalid", "The promo code is not valid")) }
            ok(cartJson(cart, user), warnings)
        }
    }
    handlers["basket/get_params/"] = { call ->
        val cart = st.cartOf(sessionKey(call))
        ok(mapOf("city_id" to cart.cityId, "shop_id" to cart.shopId, "address_id" to cart.addressId, "delivery" to cart.delivery,
            "delivery_area" to cart.deliveryArea, "partner_code" to cart.partnerCode, "is_empty" to cart.lines.isEmpty(),
            "is_contains_iqos" to false))
    }
    handlers["basket/add/"] = { call ->
        val product = st.product(call.str("id")) ?: st.productByArticle(call.str("article"))
        if (product == null) fail("product_not_found", "Product not found")
        else {
            val cart = st.cartOf(sessionKey(call))
            call.str("partner_code")?.let { cart.partnerCode = it }
            setLine(cart, product, call.dbl("quantity") ?: 0.0, call.str("measure"))
            val line = cart.lines[product.id] ?: CartLine(product.id, 0.0, call.str("measure") ?: product.measure)
            ok(mapOf("item" to cartLineJson(line, user(call)), "sum" to mapOf("quantity" to cart.lines.size, "sum" to basketSum(cart)),
                "refs" to null))
        }
    }
    handlers["basket/addm/"] = { call ->
        val cart = st.cartOf(sessionKey(call))
        val added = mutableListOf<CartLine>()
        for (item in call.objects("items")) {
            val product = st.product(item["id"] as? String) ?: st.productByArticle(item["article"] as? String)
                ?: st.productByBarcode(item["barcode"] as? String) ?: continue
            val current = cart.lines[product.id]?.quantity ?: 0.0
            setLine(cart, product, current + item.d("quantity"), item["measure"] as? String)
            cart.lines[product.id]?.let { added.add(it) }
        }
        if (added.isEmpty()) fail("products_not_found", "None of the products is sold here")
        else ok(mapOf("items" to added.mapNotNull { cartLineJson(it, user(call)) }, "refs" to null))
    }
    handlers["basket/clear/"] = { call ->
        val cart = st.cartOf(sessionKey(call))
        cart.lines.clear()
        cart.promocode = null
        ok()
    }

    handlers["purchases/list/"] = { call ->
        withUser(call) { user ->
            val page = (call.int("page") ?: 1).coerceAtLeast(1)
            val done = st.orders.values.filter { it.owner == user.phone && it.kind == "cart" && it.status != "canceled" }.reversed()
            ok(mapOf(
                "items" to done.drop((page - 1) * 20).take(20).map { order ->
                    mapOf("id" to order.id, "date_create" to order.created.format(BackendState.DATE_TIME), "status_id" to statusCode(order.status),
                        "can_retry" to true, "price" to order.total, "address" to order.address, "bonuses" to (order.total / 100).toInt().toFloat(),
                        "delivery_title" to deliveryTitle(order.delivery), "basket" to order.lines.map { purchaseLineJson(it, user) })
                },
                "future" to futureBasket(user)?.let { lines -> mapOf("price" to lines.sumOf { it.price * it.quantity }, "basket" to lines.map { purchaseLineJson(it, user) }) },
                "paging" to paging(done.size, page),
            ))
        }
    }
    handlers["purchases/retry/"] = { call ->
        withUser(call) { user ->
            val order = st.orders[call.str("id")]?.takeIf { it.owner == user.phone }
            if (order == null) fail("order_not_found", "Order not found") else repeatLines(user, order.lines)
        }
    }
    handlers["future/retry/"] = { call ->
        withUser(call) { user ->
            val lines = futureBasket(user)
            if (lines == null) fail("no_purchases", "Nothing bought yet") else repeatLines(user, lines)
        }
    }
}

fun Routes.repeatLines(user: User, lines: List<OrderLine>): Reply {
    val cart = st.cartOf(user.phone)
    val missing = mutableListOf<String>()
    for (line in lines) {
        val product = st.product(line.productId)
        if (product == null) { missing.add(line.name); continue }
        setLine(cart, product, (cart.lines[product.id]?.quantity ?: 0.0) + line.quantity, line.measure)
    }
    return ok(null, missing.takeIf { it.isNotEmpty() }?.let { listOf(warning("products_unavailable", "Not on sale now: ${it.joinToString()}")) })
}

/** The products the user buys most, at their usual amount: the next purchase the history suggests. */
private fun Routes.futureBasket(user: User): List<OrderLine>? {
    val lines = st.orders.values.filter { it.owner == user.phone && it.kind == "cart" }.flatMap { it.lines }
    if (lines.isEmpty()) return null
    return lines.groupBy { it.productId }.entries.sortedByDescending { it.value.size }.take(5).map { (_, same) ->
        val first = same.first()
        OrderLine(first.productId, first.article, first.name, same.map { it.quantity }.average(), first.measure, st.product(first.productId)?.price ?: first.price, null)
    }
}

private fun Routes.purchaseLineJson(line: OrderLine, user: User): Map<String, Any?> = mapOf(
    "article" to line.article, "name" to line.name, "price" to line.price, "sum" to line.price * line.quantity,
    "measure" to line.measure, "in_basket" to (st.cartOf(user.phone).lines.containsKey(line.productId)),
    "pic" to st.image("product-${line.productId}"), "quantity" to line.quantity,
)

fun deliveryTitle(code: String) = when (code) {
    "pickup" -> "Pickup"
    "fast_delivery" -> "Fast delivery"
    "certificate" -> "Gift card"
    "subscription" -> "Subscription"
    "zalmelia" -> "Scan and go"
    else -> "Delivery"
}

private fun Routes.placeOrder(call: Call, cart: Cart, user: User?): Reply {
    if (user == null) return unauthorized(call)
    val basket = basketSum(cart)
    val delivery = cart.delivery ?: "delivery"
    val address = when (delivery) {
        "pickup" -> st.shop(cart.shopId)?.address
        else -> user.addresses.firstOrNull { it.id == cart.addressId }?.fields?.s("address")
    }
    val payment = cart.payment
    return when {
        cart.lines.isEmpty() -> fail("basket_empty", "The cart is empty")
        delivery != "pickup" && basket < st.minOrderSum -> fail("min_price", "The minimum order is ${BackendState.money(st.minOrderSum)}")
        address == null -> fail("no_delivery_address", "Choose a delivery address")
        payment == null || payment !in PAYMENTS -> fail("no_payment", "Choose a payment type")
        else -> {
            val props = cart.props.orEmpty()
            val discountShare = if (basket > 0) 1 - discountOf(cart) / basket else 1.0
            val lines = cart.lines.values.mapNotNull { l ->
                st.product(l.productId)?.let { OrderLine(it.id, it.article, it.name, l.quantity, l.measure, Math.round(it.price * discountShare * 100) / 100.0, it.oldPrice) }
            }.toMutableList()
            val order = Order(st.nextOrderId(), user.phone, "cart", LocalDateTime.now(), lines, delivery, cart.shopId, address,
                props["date_reciept"] as? String, props["interval_delivery"] as? String, payment, deliveryPriceOf(cart),
                mapOf("fio" to "${user.name} ${user.lastName}".trim(), "phone" to user.phone, "email" to user.email))
            st.orders[order.id] = order
            cart.lines.clear()
            cart.promocode = null
            st.notify(user, order.id, "order_created", "Order ${order.id} is placed",
                if (order.needsOnlinePayment) "Pay ${BackendState.money(order.total)} to have it assembled." else "We are assembling it.")
            ok(mapOf("id" to order.id, "need_passport" to false, "need_verify" to false))
        }
    }
}

/** The card payment page of an order (and its success page); nothing on it pays the order. */
fun Routes.paymentPage(rest: String): Reply {
    val id = rest.substringBefore('/').substringBefore('?')
    val order = st.orders[id] ?: return Reply.Page(404, page("Order not found", "There is no order $id."))
    val success = rest.substringAfter('/', "") == "success"
    return when {
        order.paid && !success -> Reply.Page(302, "", "${base()}/api/orders/$id/success")
        order.paid -> Reply.Page(200, page("Payment received", "Order $id is paid: ${BackendState.money(order.total)}."))
        success -> Reply.Page(302, "", "${base()}/api/orders/$id")
        else -> Reply.Page(200, page("Payment for order $id",
            "Amount: ${BackendState.money(order.total)}. The payment has not been received yet; this page shows the order as paid once the payment service confirms it."))
    }
}

private fun page(title: String, text: String) =
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1><p>$text</p></body></html>"
