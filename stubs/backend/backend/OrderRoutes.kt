// Stand-in for the app's backend: the user's orders (list by tab, details, status banners, rating, cancelling,
// repeating, pickup status, payment types, order editing and replacements, wallet and SberPay payments that
// stay unpaid, SBP and gift card orders).
package backend

import java.time.LocalDateTime
import java.time.ZoneId

private val STATUSES = linkedMapOf("new" to "Placed", "paid" to "Paid", "ready" to "Ready to pick up", "delivered" to "Delivered", "canceled" to "Canceled")
private val CURRENT = setOf("new", "paid", "ready")
/** The status codes the app reads (its OrderStatus server values). */
private val STATUS_CODES = mapOf("new" to "N", "paid" to "P", "ready" to "G", "delivered" to "F", "canceled" to "C")
fun statusCode(status: String): String = STATUS_CODES[status] ?: status
private val PAYMENT_TITLES = mapOf("online" to "Card online", "card" to "Card upon receipt", "cash" to "Cash", "sbp" to "SBP", "sbp_online" to "SBP")

fun Routes.orderRefs(): Map<String, Any?> = mapOf(
    "status_id" to STATUSES.map { mapOf("id" to statusCode(it.key), "name" to it.value) },
    "evaluation_negative" to listOf(mapOf("code" to "late", "title" to "Late delivery"), mapOf("code" to "quality", "title" to "Product quality"), mapOf("code" to "own", "title" to "Other")),
    "evaluation_positive" to listOf(mapOf("code" to "fast", "title" to "Fast delivery"), mapOf("code" to "courier", "title" to "Polite courier")),
    "cancel" to listOf(mapOf("code" to "changed_mind", "title" to "Changed my mind"), mapOf("code" to "long_wait", "title" to "Waiting too long")),
    "additional" to listOf(mapOf("code" to "no_bags", "name" to "No bags")),
    "for_stock_packer" to listOf(mapOf("code" to "replace", "name" to "Replace a missing product")),
)

fun Routes.orderJson(order: Order): Map<String, Any?> = mapOf(
    "id" to order.id, "date_create" to order.created.format(BackendState.DATE_TIME), "blocking_time" to null,
    "status_id" to statusCode(order.status), "price" to order.total, "old_price" to cents(order.oldSum + order.deliveryPrice),
    "can_rate" to (order.status == "delivered" && order.rating == null),
    "can_edit" to (order.kind == "cart" && order.status == "new" && !order.paid),
    "can_retry" to (order.kind == "cart"), "can_change_payment" to (order.status == "new" && !order.paid),
    "rating" to order.rating, "can_cancel" to (order.status in CURRENT),
    "delivery" to mapOf("code" to order.delivery, "title" to deliveryTitle(order.delivery), "date" to order.dateReceipt,
        "hours" to order.interval, "phone" to order.contactPhone, "price" to order.deliveryPrice, "address" to order.address, "postamat_code" to null),
    "payment" to mapOf("code" to order.payment, "title" to (PAYMENT_TITLES[order.payment] ?: order.payment), "can_pay" to (order.needsOnlinePayment && !order.paid && order.status != "canceled"),
        "is_payed" to order.paid, "need_verify" to false),
    "recipient" to order.recipient, "partner" to null,
    "sum" to mapOf("products" to order.productsSum, "discount" to cents(order.oldSum - order.productsSum), "weight" to 0.0,
        "delivery" to order.deliveryPrice, "delivery_over" to 0.0, "sum" to order.total),
    "basket" to order.lines.map { l ->
        mapOf("id" to l.productId, "article" to l.article, "name" to l.name, "quantity" to l.quantity, "measure" to l.measure,
            "price" to l.price, "old_price" to l.oldPrice, "sum" to cents(l.price * l.quantity), "old_sum" to cents((l.oldPrice ?: l.price) * l.quantity),
            "pic" to st.image("product-${l.productId}"), "available" to (l.replaces == null), "replace" to (l.replaces != null),
            "replaces" to l.replaces?.mapNotNull { st.product(it) }?.map { p ->
                mapOf("id" to p.article, "name" to p.name, "price" to p.price, "quantity" to l.quantity, "measure" to p.measure, "pic" to st.image("product-${p.id}"))
            })
    },
    "need_passport" to false, "track_order" to (order.status in CURRENT && order.delivery != "pickup"), "partner_code" to null,
    "current_time" to LocalDateTime.now().format(BackendState.DATE_TIME), "wait_until" to order.replaceUntil?.format(BackendState.DATE_TIME),
    "has_replaces" to order.lines.any { it.replaces != null },
    "message" to order.cancelReason, "certificate_recipient" to null,
)

private fun Routes.ownOrder(call: Call, user: User): Order? = st.orders[call.str("id")]?.takeIf { it.owner == user.phone }

private fun Routes.editResultJson(order: Order, action: String): Map<String, Any?> = mapOf(
    "status_id" to statusCode(order.status), "city_id" to st.shop(order.shopId)?.cityId, "shop_id" to order.shopId,
    "delivery_area" to null, "delivery" to order.delivery, "payment" to order.payment,
    "order" to mapOf("min_price" to st.minOrderSum, "date_left" to order.created.plusHours(2).atZone(ZoneId.systemDefault())
        .withZoneSameInstant(ZoneId.of("Europe/Moscow")).format(BackendState.DATE_TIME)),
    "basket" to order.lines.map { l ->
        val p = st.product(l.productId)
        mapOf("id" to l.productId, "article" to l.article, "available" to (p != null), "name" to l.name, "price" to l.price,
            "old_price" to l.oldPrice, "percent" to null, "hint" to null, "measure" to l.measure, "weight" to (p?.weight ?: 0.0),
            "is_disp_per_100" to false, "daily_limit" to null, "units" to mapOf(l.measure to measureJson(l.measure, false)),
            "avg_weight" to p?.avgWeight, "pic" to st.image("product-${l.productId}"), "quantity" to l.quantity,
            "is_in_piece" to (l.measure != "kg"), "favorite" to null)
    },
    "sum" to mapOf("basket" to order.productsSum, "discount" to cents(order.oldSum - order.productsSum), "delivery" to order.deliveryPrice,
        "overweight" to 0.0, "weight" to 0.0, "total" to order.total, "cnt" to order.lines.size, "old_total" to order.total,
        "diff_total" to 0.0),
    "promocode" to null,
    "props" to mapOf("address" to order.address, "date_reciept" to order.dateReceipt, "interval_delivery" to order.interval,
        // The recipient's full name is the first name and then the last name.
        "reciever_name" to (order.recipient["fio"] as? String)?.substringBefore(' '), "reciever_lastname" to (order.recipient["fio"] as? String)?.substringAfter(' ', ""), "reciever_phone" to order.recipient["phone"],
        "reciever_email" to order.recipient["email"], "change" to null, "comments" to order.comment, "for_stock_packer" to null,
        "additional" to emptyList<String>()),
    "refs" to mapOf("payment" to listOf(mapOf("code" to "online", "name" to "Card online"), mapOf("code" to "cash", "name" to "Cash")),
        "for_stock_packer" to emptyList<Any>(), "additional" to emptyList<Any>(), "add_params_delivery" to emptyList<Any>(), "hints" to emptyList<Any>()),
)

/** The products of an edited order as the app sends them (those set to nothing leave the order). */
private fun Routes.editedLines(call: Call): List<OrderLine> = call.objects("basket").mapNotNull { item ->
    st.product(item.s("id"))?.let { p -> OrderLine(p.id, p.article, p.name, item.d("quantity"), item["measure"] as? String ?: p.measure, p.price, p.oldPrice) }
}.filter { it.quantity > 0 }

/** Keeps an edit: the products, the payment, the delivery date and interval and the recipient the app sends. */
private fun saveEdit(call: Call, order: Order, edited: List<OrderLine>) {
    order.lines.clear(); order.lines.addAll(edited)
    call.str("payment")?.let { order.payment = it }
    @Suppress("UNCHECKED_CAST")
    (call.body["props"] as? Map<String, Any?>)?.let { props ->
        (props["date_reciept"] as? String)?.let { order.dateReceipt = it }
        (props["interval_delivery"] as? String)?.let { order.interval = it }
        (props["reciever_name"] as? String)?.let { name ->
            order.recipient = order.recipient + mapOf("fio" to listOfNotNull(name, props["reciever_lastname"] as? String).joinToString(" ").trim(),
                "phone" to (props["reciever_phone"] as? String ?: order.recipient["phone"]))
        }
    }
}

fun Routes.orderRoutes() {
    handlers["order/list/"] = { call ->
        withUser(call) { user ->
            val tab = call.str("status")
            val page = (call.int("page") ?: 1).coerceAtLeast(1)
            val mine = st.orders.values.filter { it.owner == user.phone }.reversed().filter {
                when (tab) {
                    "current" -> it.status in CURRENT
                    "completed" -> it.status !in CURRENT
                    else -> true
                }
            }
            ok(mapOf("items" to mine.drop((page - 1) * 20).take(20).map { orderJson(it) }, "paging" to paging(mine.size, page), "refs" to orderRefs()))
        }
    }
    handlers["order/details/"] = { call ->
        withUser(call) { user ->
            ownOrder(call, user)?.let { ok(mapOf("item" to orderJson(it), "refs" to orderRefs())) } ?: fail("order_not_found", "Order not found")
        }
    }
    handlers["order/not_rated/"] = { call ->
        withUser(call) { user ->
            val order = st.orders.values.lastOrNull { it.owner == user.phone && it.status == "delivered" && it.rating == null }
            ok(order?.let { mapOf("id" to it.id, "date" to it.created.format(BackendState.DAY), "type" to it.delivery, "address" to it.address, "sum" to BackendState.money(it.total)) })
        }
    }
    handlers["order/statuses/"] = { call ->
        withUser(call) { user ->
            ok(mapOf("items" to st.orders.values.filter { it.owner == user.phone && it.status in CURRENT }.reversed().map {
                mapOf("id" to it.id, "type" to it.status,
                    "message" to if (it.needsOnlinePayment && !it.paid) "Order ${it.id} waits for payment" else "Order ${it.id}: ${STATUSES[it.status]}",
                    "emoji" to if (it.paid) "✅" else "🕒")
            }))
        }
    }
    handlers["order/rate/"] = { call ->
        withUser(call) { user ->
            val order = ownOrder(call, user)
            val rate = call.int("rate")
            when {
                order == null -> fail("order_not_found", "Order not found")
                order.status != "delivered" -> fail("order_not_delivered", "Only a delivered order can be rated")
                order.rating != null -> fail("order_rated", "The order is already rated")
                rate == null || rate !in 1..5 -> fail("wrong_rating", "Rate from 1 to 5")
                else -> { order.rating = rate; order.comment = call.str("comment"); ok() }
            }
        }
    }
    handlers["order/cancel/"] = { call ->
        withUser(call) { user ->
            val order = ownOrder(call, user)
            when {
                order == null -> fail("order_not_found", "Order not found")
                order.status !in CURRENT -> fail("order_not_cancelable", "The order can no longer be canceled")
                else -> {
                    order.status = "canceled"
                    order.cancelReason = call.str("reason")
                    st.notify(user, order.id, "order_canceled", "Order ${order.id} is canceled", order.cancelReason.orEmpty())
                    ok()
                }
            }
        }
    }
    handlers["order/repeat/"] = { call ->
        withUser(call) { user ->
            ownOrder(call, user)?.let { repeatLines(user, it.lines) } ?: fail("order_not_found", "Order not found")
        }
    }
    handlers["order/pickup_status/"] = { call ->
        withUser(call) { user ->
            val order = ownOrder(call, user)
            when {
                order == null -> fail("order_not_found", "Order not found")
                order.delivery != "pickup" -> fail("not_pickup", "The order is not for pickup")
                else -> { order.pickupStatus = call.str("status"); ok() }
            }
        }
    }
    handlers["order/pay/"] = { call ->
        withUser(call) { user ->
            if (ownOrder(call, user) == null) fail("order_not_found", "Order not found")
            else fail("payment_declined", "The wallet payment was not confirmed")
        }
    }
    handlers["order/sberpay/"] = { call ->
        withUser(call) { user ->
            ownOrder(call, user)?.let { ok(mapOf("deeplink" to "${base()}/api/orders/${it.id}?method=sberpay")) }
                ?: fail("order_not_found", "Order not found")
        }
    }
    handlers["order/payments/"] = { call ->
        withUser(call) { user ->
            ownOrder(call, user)?.let { order ->
                val codes = listOf("online", "card", "cash").filter { it != order.payment }
                ok(mapOf("available_payments" to codes, "refs" to mapOf("payments" to codes.map { mapOf("code" to it, "name" to it) })))
            } ?: fail("order_not_found", "Order not found")
        }
    }
    handlers["order/change_payment/"] = { call ->
        withUser(call) { user ->
            val order = ownOrder(call, user)
            val payment = call.str("payment").orEmpty()
            when {
                order == null -> fail("order_not_found", "Order not found")
                order.paid || order.status != "new" -> fail("payment_locked", "The payment can no longer be changed")
                payment !in listOf("online", "card", "cash") -> fail("wrong_payment", "Unknown payment type")
                else -> { order.payment = payment; ok() }
            }
        }
    }
    handlers["order/edit_session/"] = { call ->
        withUser(call) { user ->
            val order = ownOrder(call, user)
            when {
                order == null -> fail("order_not_found", "Order not found")
                order.paid || order.status != "new" -> fail("order_edit_expired", "The order can no longer be edited")
                call.str("action") == "save" -> editedLines(call).let { edited ->
                    if (edited.isEmpty()) fail("basket_empty", "An order needs at least one product") else { saveEdit(call, order, edited); ok() }
                }
                else -> ok()
            }
        }
    }
    handlers["order/edit/"] = { call ->
        withUser(call) { user ->
            val order = ownOrder(call, user)
            val action = call.str("action").orEmpty()
            when {
                order == null -> fail("order_not_found", "Order not found")
                order.paid || order.status != "new" -> fail("order_edit_expired", "The order can no longer be edited")
                else -> {
                    val edited = editedLines(call)
                    if (action == "save") {
                        if (edited.isEmpty()) return@withUser fail("basket_empty", "An order needs at least one product")
                        saveEdit(call, order, edited)
                        ok(editResultJson(order, action))
                    } else {
                        val preview = Order(order.id, order.owner, order.kind, order.created, edited.toMutableList(), order.delivery,
                            order.shopId, order.address, order.dateReceipt, order.interval, order.payment, order.deliveryPrice, order.recipient)
                        ok(editResultJson(if (action == "cancel" || edited.isEmpty()) order else preview, action))
                    }
                }
            }
        }
    }
    handlers["order/replaces/"] = { call ->
        withUser(call) { user ->
            val order = ownOrder(call, user) ?: return@withUser fail("order_not_found", "Order not found")
            for (item in call.objects("items")) {
                val index = order.lines.indexOfFirst { it.article == item["article_original"] }
                val selected = st.productByArticle(item["article_selected"] as? String)
                if (index >= 0 && selected != null) {
                    val old = order.lines[index]
                    order.lines[index] = OrderLine(selected.id, selected.article, selected.name, old.quantity, selected.measure, selected.price, selected.oldPrice)
                } else if (index >= 0 && order.lines[index].replaces != null) {
                    // No replacement chosen: the missing product leaves the order.
                    order.lines.removeAt(index)
                }
            }
            order.replaceUntil = null
            ok()
        }
    }
    handlers["order/feedback_variants/"] = { call ->
        val types = call.objects("refs").map { it.s("type") }
        val refs = orderRefs()
        ok(mapOf("item" to null, "refs" to refs.filterKeys { key ->
            key == "status_id" || key in types ||
                types.isEmpty()
        }))
    }

    handlers["sbp/pay/"] = { call ->
        withUser(call) { user ->
            ownOrder(call, user)?.let { order ->
                if (order.paid) fail("order_paid", "The order is already paid")
                else ok(mapOf("url" to "${base()}/api/orders/${order.id}?method=sbp"))
            } ?: fail("order_not_found", "Order not found")
        }
    }

    handlers["certificate/list/"] = {
        ok(mapOf("items" to st.certificates.map { mapOf("article" to it.s("article"), "image" to st.image("gift-${it.s("article")}"), "price" to it.d("price")) },
            "payment" to listOf("online")))
    }
    handlers["certificate/order/"] = { call ->
        withUser(call) { user ->
            val certificate = st.certificates.firstOrNull { it.s("article") == call.str("article") }
            when {
                certificate == null -> fail("certificate_not_found", "No such gift card")
                call.str("recipient_phone").isNullOrBlank() && call.str("recipient_email").isNullOrBlank() ->
                    fail("no_recipient", "Give the recipient's phone or e-mail")
                else -> {
                    val line = OrderLine("gift-" + certificate.s("article"), certificate.s("article"), "Gift card ${certificate.d("price").toInt()}",
                        1.0, "pcs", certificate.d("price"), null)
                    val order = Order(st.nextOrderId(), user.phone, "certificate", LocalDateTime.now(), mutableListOf(line), "certificate",
                        null, call.str("recipient_email") ?: call.str("recipient_phone").orEmpty(), call.str("sending_datetime"), null,
                        call.str("payment") ?: "online", 0.0,
                        mapOf("fio" to call.str("recipient_name"), "phone" to call.str("recipient_phone"), "email" to call.str("recipient_email")))
                    st.orders[order.id] = order
                    ok(mapOf("id" to order.id, "need_verify" to false))
                }
            }
        }
    }
}

/** The courier tracking page the app opens in its web view: where the order is, and the courier's phone as a tel: link. */
fun Routes.trackingPage(id: String): Reply {
    val order = st.orders[id] ?: return Reply.Page(404, "<html><body>Order not found</body></html>")
    val where = when {
        order.status in CURRENT && order.delivery == "pickup" -> "Waits for you at ${order.address}."
        order.status in CURRENT -> "On its way to ${order.address}, ${order.interval.orEmpty()}."
        else -> "${STATUSES[order.status]}."
    }
    return Reply.Page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Order $id</title></head><body>" +
        "<h1>Order $id: ${STATUSES[order.status]}</h1><p>$where</p><p><a href=\"tel:${order.contactPhone}\">Call the courier</a></p>" +
        "<p><a href=\"${base()}/personal/orders/\">My orders</a></p></body></html>")
}

/** The order chat page the app opens in its web view with the user's token: the signed-in user's current orders to ask about. */
fun Routes.chatOrderPage(token: String?): Reply {
    val user = st.userOf(token) ?: return Reply.Page(401, "<html><body>Sign in to chat about your orders</body></html>")
    val orders = st.orders.values.filter { it.owner == user.phone && it.status in CURRENT }.reversed()
        .joinToString("") { "<li>Order ${it.id}: ${STATUSES[it.status]}</li>" }.ifEmpty { "<li>No current orders</li>" }
    return Reply.Page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Order chat</title></head><body>" +
        "<h1>Order chat</h1><p>Hello, ${user.name}! Which order is your question about?</p><ul>$orders</ul></body></html>")
}
