// Stand-in for the app's backend: purchase lists and their sharing, subscriptions, scan-and-go sessions,
// partner restaurants, banners, stories, the promotion, coupons, notifications, recommendation events and the
// voice assistant's webhook replies.
package backend

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime

fun Routes.extraRoutes() {
    listRoutes()
    subscriptionRoutes()
    scanRoutes()
    partnerRoutes()
    contentRoutes()
}

// ---------------------------------------------------------------------------------------------- purchase lists

private fun Routes.listDetails(list: PurchaseList, user: User?): Map<String, Any?> {
    fun line(article: String): Map<String, Any?>? {
        val p = st.productByArticle(article) ?: return null
        return productJson(p, user) + mapOf("kick_in" to null, "club_in" to null, "is_in_piece" to (p.measure != "kg"),
            "measure" to (list.measures[article] ?: p.measure), "quantity" to (list.products[article] ?: 1.0))
    }
    val (bought, buy) = list.products.keys.partition { it in list.bought }
    return mapOf("id" to list.id, "name" to list.name, "cnt" to list.products.size,
        "sum" to list.products.entries.sumOf { (a, q) -> (st.productByArticle(a)?.price ?: 0.0) * q },
        "url" to "${base()}/lists/${list.id}", "products_bought" to bought.mapNotNull(::line),
        "products_buy" to buy.mapNotNull(::line), "refs" to productRefs())
}

private fun Routes.listRoutes() {
    fun own(call: Call, user: User) = st.lists[call.str("id")]?.takeIf { it.owner == user.phone }
    handlers["lists/list/"] = { call ->
        withUser(call) { user ->
            ok(mapOf("items" to st.lists.values.filter { it.owner == user.phone }.map {
                mapOf("id" to it.id, "name" to it.name, "products" to it.products.keys.toList())
            }))
        }
    }
    handlers["lists/details/"] = { call ->
        withUser(call) { user ->
            val list = own(call, user) ?: return@withUser fail("list_not_found", "List not found")
            for (item in call.objects("products")) {
                // A quantity of 0 takes the product off the list (the app's delete sends it so).
                if (item.d("quantity") <= 0.0) { list.products.remove(item.s("article")); list.bought.remove(item.s("article")); continue }
                list.products[item.s("article")] = item.d("quantity")
                list.measures[item.s("article")] = item.s("measure")
            }
            ok(listDetails(list, user))
        }
    }
    handlers["lists/shared/"] = { call ->
        val list = st.lists[call.str("id")]
        if (list == null) fail("list_not_found", "List not found")
        else {
            val (bought, buy) = list.products.keys.partition { it in list.bought }
            ok(mapOf("id" to list.id, "name" to list.name, "cnt" to list.products.size,
                "products_bought" to bought.map { mapOf("article" to it) }, "products_buy" to buy.map { mapOf("article" to it) }))
        }
    }
    handlers["lists/create/"] = { call ->
        withUser(call) { user ->
            val name = call.str("name")?.trim().orEmpty()
            if (name.isEmpty()) fail("empty_name", "Name the list")
            else PurchaseList(st.nextListId(), user.phone, name).let { st.lists[it.id] = it; ok(mapOf("id" to it.id)) }
        }
    }
    handlers["lists/copy/"] = { call ->
        withUser(call) { user ->
            val source = st.lists[call.str("id")] ?: return@withUser fail("list_not_found", "List not found")
            val copy = PurchaseList(st.nextListId(), user.phone, source.name)
            copy.products.putAll(source.products)
            copy.measures.putAll(source.measures)
            st.lists[copy.id] = copy
            ok(mapOf("id" to copy.id))
        }
    }
    handlers["lists/add/"] = { call ->
        withUser(call) { user ->
            val list = own(call, user)
            val article = call.str("article").orEmpty()
            when {
                list == null -> fail("list_not_found", "List not found")
                st.productByArticle(article) == null -> fail("product_not_found", "Product not found")
                else -> {
                    list.products[article] = (list.products[article] ?: 0.0) + (call.dbl("quantity") ?: 1.0)
                    list.measures[article] = call.str("measure") ?: st.productByArticle(article)!!.measure
                    list.bought.remove(article)
                    ok()
                }
            }
        }
    }
    handlers["lists/status/"] = { call ->
        withUser(call) { user ->
            val list = own(call, user) ?: return@withUser fail("list_not_found", "List not found")
            for (item in call.objects("products")) {
                if (item.b("is_bought")) list.bought.add(item.s("article")) else list.bought.remove(item.s("article"))
            }
            ok(listDetails(list, user))
        }
    }
    handlers["lists/delete/"] = { call ->
        withUser(call) { user ->
            if (own(call, user) == null) fail("list_not_found", "List not found") else { st.lists.remove(call.str("id")); ok() }
        }
    }
}

// ---------------------------------------------------------------------------------------------- subscriptions

private fun Routes.subscriptionRoutes() {
    fun categoriesJson(user: User, offer: Map<String, Any?>): Map<String, Any?> {
        val chosen = user.subscriptionCategories[offer.s("id")].orEmpty()
        return mapOf("title" to offer.s("name"), "desc" to "Choose the categories the subscription covers",
            "can_change_categories" to user.subscriptions.containsKey(offer.s("id")),
            "categories" to offer.objects("categories").map {
                mapOf("id" to it.s("id"), "title" to it.s("title"), "image" to st.image("subcat-${it.s("id")}"), "selected" to (it.s("id") in chosen))
            })
    }
    fun offer(id: String?) = st.subscriptionOffers.firstOrNull { it.s("id") == id }
    handlers["subscription/list/"] = { call ->
        val user = user(call)
        ok(mapOf("items" to st.subscriptionOffers.map { o ->
            val active = user?.subscriptions?.get(o.s("id"))
            // The end date is the bought subscription's, else the one a purchase today would have (in the app's
            // date-and-time form).
            val ends = (active?.expiry ?: LocalDate.now().plusDays(o.d("days").toLong())).atStartOfDay().format(BackendState.DATE_TIME)
            mapOf("article" to o.s("article"), "conditions" to listOf(mapOf("image" to null, "text" to o.s("description"))),
                "description" to o.s("description"), "detailed_conditions" to o.s("description"),
                "end_date" to ends, "expiration_date" to ends,
                "expiration_days" to o.i("days"), "first_color" to "#2E7D32", "id" to o.s("id"), "image" to st.image("sub-${o.s("id")}"),
                "is_subscription_active" to (active != null), "name" to o.s("name"), "price" to o.d("price"), "products" to emptyList<Any>(),
                "second_color" to "#A5D6A7", "shop" to "", "start_date" to null, "subtitle" to o.s("description"),
                "dashboard_image" to null, "dashboard_icon" to null, "dashboard_subtitle" to o.s("name"), "blocks" to o.objects("blocks"),
                "title" to o.s("name"), "type" to "delivery", "button_text" to "Subscribe", "button_color" to "#2E7D32",
                "categories_selected" to (user?.subscriptionCategories?.get(o.s("id")).orEmpty().isNotEmpty()),
                "can_change_categories" to (active != null), "display_in_block" to true)
        }))
    }
    handlers["subscription/categories/"] = { call ->
        withUser(call) { user -> offer(call.str("id"))?.let { ok(categoriesJson(user, it)) } ?: fail("subscription_not_found", "No such subscription") }
    }
    handlers["subscription/set_categories/"] = { call ->
        withUser(call) { user ->
            val offer = offer(call.str("id")) ?: return@withUser fail("subscription_not_found", "No such subscription")
            val known = offer.objects("categories").map { it.s("id") }
            val chosen = call.strings("categories")
            when {
                !user.subscriptions.containsKey(offer.s("id")) -> fail("subscription_not_active", "Buy the subscription first")
                chosen.any { it !in known } -> fail("wrong_category", "Unknown category")
                else -> { user.subscriptionCategories[offer.s("id")] = chosen; ok(categoriesJson(user, offer)) }
            }
        }
    }
    handlers["subscription/order/"] = { call ->
        withUser(call) { user ->
            val offer = offer(call.str("id")) ?: return@withUser fail("subscription_not_found", "No such subscription")
            val line = OrderLine("sub-" + offer.s("id"), offer.s("article"), offer.s("name"), 1.0, "pcs", offer.d("price"), null)
            val order = Order(st.nextOrderId(), user.phone, "subscription", LocalDateTime.now(), mutableListOf(line), "subscription",
                null, "", null, null, call.str("payment") ?: "online", 0.0, mapOf("fio" to user.name, "phone" to user.phone, "email" to user.email))
            order.subject = offer.s("id")
            st.orders[order.id] = order
            ok(mapOf("id" to order.id, "need_verify" to false))
        }
    }
}

// ---------------------------------------------------------------------------------------------- scan and go

private fun Routes.scanRoutes() {
    fun sessionJson(s: ScanSession): Map<String, Any?> = mapOf(
        "basket" to s.lines.values.mapNotNull { l ->
            st.product(l.productId)?.let { p ->
                mapOf("article" to p.article, "id" to p.id.toInt(), "measure" to l.measure, "name" to p.name, "pic" to st.image("product-${p.id}"),
                    "price" to p.price, "quantity" to l.quantity, "mark_code" to s.markCodes[p.id])
            }
        },
        "city_id" to s.cityId.toInt(), "zalmelia_end" to s.ends.format(BackendState.DATE_TIME),
        "zalmelia_left" to Duration.between(LocalDateTime.now(), s.ends).seconds.coerceAtLeast(0),
        "shop_id" to s.shopId, "added_product_article" to s.lastAdded,
        "sum" to mapOf("basket" to s.lines.values.sumOf { (st.product(it.productId)?.price ?: 0.0) * it.quantity }, "cnt" to s.lines.size),
        "refs" to mapOf("payment" to listOf(mapOf("code" to "online", "name" to "Card online"))), "need_verify" to false,
    )
    handlers["zalmelia/start/"] = { call ->
        withUser(call) { user ->
            val shop = st.shop(call.str("shop_id"))
            if (shop == null || shop.cityId != call.str("city_id") || shop.id !in st.scanAndGoShops) fail("shop_not_found", "Scan and go is not available in this shop")
            else {
                val session = ScanSession(shop.cityId, shop.id, LocalDateTime.now().plusHours(1))
                st.scanSessions[user.phone] = session
                ok(mapOf("zalmelia_end" to session.ends.format(BackendState.DATE_TIME), "start_text" to "Scan the barcodes of the products you take in ${shop.name}"))
            }
        }
    }
    // A marked product's pieces each need their marking code (GS1: 01, the 14-digit GTIN, then the piece's serial): an
    // added piece without one is refused with the warning that makes the app scan it; a code of another product or one
    // scanned before is refused too; a removed piece takes its code off the cart.
    fun markWarning(session: ScanSession, product: Product, call: Call): Map<String, Any?>? {
        if (product.id !in st.markedProducts) return null
        val quantity = call.dbl("quantity")
        val codes = call.strings("mark_code")
        val known = session.markCodes[product.id].orEmpty()
        val current = session.lines[product.id]?.quantity ?: 0.0
        if ((quantity ?: (current + 1.0)) <= current) { session.markCodes[product.id] = known - codes.toSet(); return null }
        return when {
            codes.isEmpty() -> warning("mark_piece_is_empty", "Scan the marking code on the product")
            codes.any { !it.startsWith("01" + product.barcode.padStart(14, '0')) } -> warning("mark_is_incorrect", "This marking code belongs to another product")
            codes.any { it in known } -> warning("mark_is_duplicate", "This marking code has already been scanned")
            else -> { session.markCodes[product.id] = known + codes; null }
        }
    }
    handlers["zalmelia/cart/"] = { call ->
        withUser(call) { user ->
            val session = st.scanSessions[user.phone]?.takeIf { it.ends.isAfter(LocalDateTime.now()) }
                ?: return@withUser fail("session_expired", "Start scan and go again")
            val product = st.productByArticle(call.str("article")) ?: st.productByBarcode(call.str("barcode"))
            if (product == null && (call.str("article") != null || call.str("barcode") != null))
                return@withUser fail("product_not_found", "This product is not sold here")
            if (product != null) {
                val quantity = call.dbl("quantity")
                markWarning(session, product, call)?.let { return@withUser ok(sessionJson(session), listOf(it)) }
                when {
                    quantity == null -> session.lines.getOrPut(product.id) { CartLine(product.id, 0.0, product.measure) }.quantity += 1.0
                    quantity > 0.0 -> session.lines.getOrPut(product.id) { CartLine(product.id, quantity, product.measure) }.quantity = quantity
                }
                if (product.id !in st.markedProducts) call.strings("mark_code").takeIf { it.isNotEmpty() }?.let { session.markCodes[product.id] = it }
                session.lastAdded = product.article
            }
            ok(sessionJson(session))
        }
    }
    handlers["zalmelia/clear/"] = { call ->
        withUser(call) { user ->
            val session = st.scanSessions[user.phone] ?: return@withUser fail("session_expired", "Start scan and go again")
            session.lines.clear(); session.markCodes.clear(); session.lastAdded = null
            ok()
        }
    }
    handlers["zalmelia/order/"] = { call ->
        withUser(call) { user ->
            val session = st.scanSessions[user.phone] ?: return@withUser fail("session_expired", "Start scan and go again")
            if (session.lines.isEmpty()) return@withUser fail("basket_empty", "Scan a product first")
            val lines = session.lines.values.mapNotNull { l -> st.product(l.productId)?.let { OrderLine(it.id, it.article, it.name, l.quantity, l.measure, it.price, it.oldPrice) } }
            val order = Order(st.nextOrderId(), user.phone, "zalmelia", LocalDateTime.now(), lines.toMutableList(), "zalmelia", session.shopId,
                st.shop(session.shopId)?.address.orEmpty(), null, null, call.str("payment") ?: "online", 0.0,
                mapOf("fio" to user.name, "phone" to user.phone, "email" to user.email))
            st.orders[order.id] = order
            st.scanSessions.remove(user.phone)
            ok(mapOf("id" to order.id.toLong(), "need_verify" to false))
        }
    }
}

// ---------------------------------------------------------------------------------------------- partners

private fun Routes.partnerRoutes() {
    fun dish(d: Map<String, Any?>, user: User?): Map<String, Any?> = mapOf(
        "id" to d.s("id"), "article" to d.s("article"), "name" to d.s("name"), "price" to d.d("price"), "pic" to st.image("dish-${d.s("id")}"),
        "weight" to d.d("weight"), "is_disp_per_100" to false, "in_basket" to (user != null && st.cartOf(user.phone).lines.containsKey(d.s("id"))),
        "measure" to "pcs", "units" to mapOf("pcs" to measureJson("pcs", true) + ("ratio" to 10.0)))
    fun restaurant(r: Map<String, Any?>) = mapOf("code" to r.s("code"), "name" to r.s("name"), "logo" to st.image("logo-${r.s("code")}"),
        "image" to st.image("restaurant-${r.s("code")}"), "avg_order_time" to r.s("avg_order_time"), "min_order_sum" to r.d("min_order_sum"),
        "delivery_price" to r.d("delivery_price"), "hours" to r.s("hours"), "pickup" to true, "delivery" to true)
    handlers["partners/list/"] = { call ->
        ok(mapOf("items" to st.restaurants.filter { it.s("city_id") == call.str("city_id") && (call.str("type").isNullOrEmpty() || it.s("type") == call.str("type")) }
            .map { restaurant(it) }))
    }
    handlers["partners/info/"] = { call ->
        val r = st.restaurants.firstOrNull { it.s("code") == call.str("partner_code") }
        if (r == null) fail("partner_not_found", "No such restaurant")
        else {
            val section = call.str("section_code")
            val dishes = r.objects("dishes").filter { section.isNullOrEmpty() || it.s("section") == section }
            val page = (call.int("page") ?: 1).coerceAtLeast(1)
            ok(restaurant(r) + mapOf("short_desc" to r.s("name"), "delivery_desc" to "Delivery in about ${r.s("avg_order_time")} minutes",
                "address" to r.s("address"), "lat" to r.d("lat"), "lon" to r.d("lon"),
                "sections" to r.objects("sections").map { mapOf("code" to it.s("code"), "name" to it.s("name")) },
                "items" to dishes.drop((page - 1) * 20).take(20).map { dish(it, user(call)) }, "paging" to paging(dishes.size, page)))
        }
    }
    handlers["partners/product/"] = { call ->
        val d = st.restaurants.filter { it.s("code") == call.str("partner_code") }.flatMap { it.objects("dishes") }.firstOrNull { it.s("article") == call.str("article") }
        if (d == null) fail("product_not_found", "No such dish")
        else ok(dish(d, user(call)) + mapOf("energy" to null, "fats" to null, "carbo" to null, "protein" to null, "description" to d.s("description")))
    }
}

// ---------------------------------------------------------------------------------------------- content

private fun Routes.contentRoutes() {
    // A popup's type (text, image, promocode, product), text and promo code come from the seed; a plain banner is "banner".
    fun bannerJson(b: Map<String, Any?>, i: Int) = mapOf("id" to b.s("id"), "sort" to i, "image" to st.image("banner-${b.s("id")}"),
        "first_color" to "#FFFFFF", "second_color" to "#E8F5E9", "title" to b.s("title"), "button_text" to (b["button"] ?: "Open"), "video" to null,
        "subtitles" to listOf(mapOf("title" to b.s("subtitle"), "value" to null)), "time" to 5, "text" to (b["text"] ?: b.s("subtitle")),
        "hide_coupon" to (b["promocode"] == null), "promocode" to b["promocode"], "navlink" to b.s("action"), "reference" to b.s("reference"),
        "type" to (b["type"] ?: "banner"),
        "app_update_data" to null, "type_deeplink" to null, "18_years" to false)
    handlers["banners/list/"] = {
        ok(mapOf("items" to st.banners.groupBy { it.s("group") }.map { (group, items) ->
            mapOf("code" to group, "name" to group, "banners" to items.mapIndexed { i, b -> bannerJson(b, i) })
        }))
    }
    handlers["banners/deeplinks/"] = {
        ok(mapOf("items" to listOf(mapOf("code" to "deeplinks", "name" to "deeplinks",
            "banners" to st.banners.mapIndexed { i, b -> bannerJson(b, i) + ("type_deeplink" to b.s("action")) }))))
    }
    handlers["banners/form/"] = { call ->
        if (call.str("phone").isNullOrBlank() || call.str("name").isNullOrBlank()) fail("form_incomplete", "Fill in your name and phone")
        else { st.bannerForms.add(call.body); ok() }
    }
    handlers["banners/special/"] = { call ->
        val b = st.banners.firstOrNull { it.s("id") == call.str("id") }
        if (b == null) fail("banner_not_found", "Offer not found")
        else {
            // The page's blocks in the app's block shape: a text, the offer's products and, where the banner has
            // them, the feedback form (banners/form/) and a button to the page its link names.
            val items = st.products.filter { it.section in st.sectionAndBelow(b.s("section") ?: b.s("reference")) }
            val blocks = listOf(mapOf("type" to "text", "data" to mapOf("value" to b.s("subtitle"))),
                mapOf("type" to "products", "data" to mapOf("button" to null, "action" to null, "reference" to null,
                    "items" to items.map { productJson(it, user(call)) }))) +
                listOfNotNull(b.s("form")?.let { mapOf("type" to "form", "data" to mapOf("order_type" to it, "add_field_name" to null)) }) +
                listOfNotNull(b.s("page_button")?.let { mapOf("type" to "button_ext", "data" to mapOf("title" to it, "color_button" to null,
                    "color_text" to null, "navlink" to b.s("page_link"), "reference" to null)) })
            ok(mapOf("id" to b.s("id"), "title" to b.s("title"), "18_years" to false, "promo_button" to null, "popup" to null,
                "items" to blocks.mapIndexed { i, block -> block + ("i" to i) }, "refs" to productRefs()))
        }
    }
    handlers["banners/map/"] = { call ->
        val b = st.banners.firstOrNull { it.s("id") == call.str("id") }
        if (b == null) fail("banner_not_found", "Offer not found")
        else ok(mapOf("id" to b.s("id"), "title" to b.s("title")) + shopsJson(st.shops).mapKeys { if (it.key == "refs") "refs" else it.key })
    }
    handlers["stories/list/"] = {
        ok(mapOf("items" to st.stories.map { s ->
            mapOf("id" to s.s("id"), "name" to s.s("name"), "pic" to st.image("story-${s.s("id")}"), "18_years" to s.b("adult"),
                "items" to s.objects("slides").map { sl ->
                    mapOf("id" to sl.s("id"), "pic" to st.image("slide-${sl.s("id")}"), "video" to null, "button" to sl["button"],
                        "navlink" to sl["navlink"], "reference" to sl["reference"])
                })
        }))
    }
    handlers["promo/info/"] = { call ->
        val p = st.promotion
        val balance = user(call)?.let { u -> st.orders.values.count { it.owner == u.phone && it.paid } }
        val items = p.objects("items").filter { call.str("item_id") == null || it.s("id") == call.str("item_id") }
        ok(mapOf("balance" to balance, "last_updated_balance" to LocalDateTime.now().format(BackendState.DATE_TIME), "balance_status" to null,
            "code_promo" to p.s("code"), "balance_format" to "%d stickers", "type" to "stickers", "dashboard_name" to p.s("name"),
            "dashboard_short_description" to p.s("short"),
            "onboardings" to if (call.bool("onboarding") == true) listOf(mapOf("title" to p.s("name"), "desc" to p.s("full"), "image" to st.image("promo-onboarding"), "order" to 1)) else null,
            "promo_name" to p.s("name"), "short_desc" to p.s("short"), "full_desc" to p.s("full"), "products_text" to "Products with stickers",
            "common_rules_desc" to p.s("full"), "promo_sticker" to st.image("promo-sticker"), "promo_stickers" to st.image("promo-stickers"),
            "image_promo" to st.image("promo"), "color" to "#FFB300", "color_not_active" to "#BDBDBD", "button_text" to "Get",
            "expiration_date" to listOf("start", "end").associateWith { LocalDate.parse(p.s(it)).atStartOfDay().format(BackendState.DATE_TIME) },
            "items" to items.map { mapOf("id" to it.s("id"), "name" to it.s("name"), "image" to st.image("prize-${it.s("id")}"),
                "price" to it.d("price"), "oldprice" to it.d("old_price"), "unit" to "pcs", "needs" to it.i("needs"),
                "qrcode" to "${p.s("code")}-${it.s("id")}", "desc" to it["desc"], "text_under_button" to "Show the code at the checkout",
                "is_open" to (balance != null && balance >= it.i("needs"))) },
            "show_sponsors" to false, "sponsors" to emptyList<Any>()))
    }
    handlers["push/list/"] = { call -> withUser(call) { user -> ok(mapOf("items" to user.notifications.map { pushJson(it) })) } }
    handlers["push/orders/"] = { call ->
        withUser(call) { user -> ok(mapOf("items" to user.notifications.filter { it.orderId != null }.map { pushJson(it) })) }
    }
    handlers["push/update/"] = { call ->
        withUser(call) { user ->
            if (user.notifications.removeIf { it.orderId == call.str("id") || it.id == call.str("id") }) ok()
            else fail("push_not_found", "No such notification")
        }
    }
    handlers["push/discounts/"] = {
        ok(mapOf("groups" to st.coupons.groupBy { it.s("group") }.map { (group, items) ->
            mapOf("title" to group, "items" to items.map { c ->
                mapOf("id" to c.s("id"), "title" to c.s("title"), "desc" to c.s("desc"), "action" to "coupon", "reference" to c.s("coupon"),
                    "date_from" to LocalDate.now().format(BackendState.DATE), "date_to" to LocalDate.now().plusDays(30).format(BackendState.DATE),
                    "read_at" to "", "type" to listOf("personal"), "hints" to emptyList<Any>(), "coupon" to c.s("coupon"),
                    "until" to LocalDate.now().plusDays(30).format(BackendState.DATE), "image" to st.image("coupon-${c.s("id")}"),
                    "color" to c.s("color"), "color_text" to true, "button" to "Use")
            })
        }))
    }
    handlers["evrotor/event/"] = { call ->
        if (call.str("type").isNullOrBlank() || call.str("device_id").isNullOrBlank()) fail("bad_event", "Event type and device are required")
        else { st.events.add(call.body); ok() }
    }
}

/** An inbox message in the fields the app's push mapper reads, in its order: title, text, action, reference. */
private fun pushJson(n: Notification) = mapOf("pushId" to n.id, "notificationCode" to n.text, "notificationText" to n.description,
    "notificationDescription" to n.action, "aliveUntil" to n.reference, "publishedOn" to n.published, "type" to null)

// ---------------------------------------------------------------------------------------------- voice assistant

/**
 * The voice assistant's webhook: "/start" greets (and ties the app's unit to the user of the token it gives), "/to_basket"
 * puts the product in `data` into the unit's user's cart,
 * a phrase asking for the cart answers with its size and the app's "/show_basket" reply (the app then offers its cart dialog),
 * "/show_card" names a product, any other phrase searches the catalog and answers with the products found.
 */
fun Routes.voiceReply(call: Call): Map<String, Any?> {
    val query = call.str("query").orEmpty().trim()
    @Suppress("UNCHECKED_CAST")
    val data = call.body["data"] as? Map<String, Any?> ?: emptyMap()
    // The unit registers its user's token once ("/start"); its later requests come as that user.
    val unit = call.str("unitId")
    val user = st.userOf(data["access_token"] as? String) ?: st.userOf(call.token) ?: unit?.let { st.voiceUsers[it] }?.let { st.users[it] }
    if (user != null && unit != null) st.voiceUsers[unit] = user.phone
    val key = call.path.substringAfterLast('/')
    st.voiceSessions.getOrPut(key) { mutableListOf() }.add(query)
    fun text(t: String) = mapOf("type" to "text", "text" to t)
    val replies: List<Map<String, Any?>> = when (query) {
        "/start" -> listOf(text(if (user != null) "Hello, ${user.name}! What would you like to buy?" else "Hello! What would you like to buy?"))
        "/to_basket" -> {
            val product = st.product(data["id"]?.toString()?.removeSuffix(".0"))
            if (product == null) listOf(text("I could not find that product."))
            else {
                val cart = st.cartOf(user?.phone ?: "guest")
                val quantity = (data["quantity"] as? Number)?.toDouble() ?: 1.0
                val line = cart.lines.getOrPut(product.id) { CartLine(product.id, 0.0, data["measure"] as? String ?: product.measure) }
                line.quantity += quantity
                listOf(text("${product.name} is in your cart."))
            }
        }
        // A phrase asking for the cart is answered with the number of the user's cart lines and the app's "/show_basket" reply.
        "cart", "my cart", "show my cart", "what is in my cart" -> st.cartOf(user?.phone ?: "guest").lines.size.let { n ->
            listOf(text(if (n == 0) "Your cart is empty." else "Your cart holds $n product${if (n == 1) "" else "s"}."), mapOf("type" to "/show_basket"))
        }
        "/show_card" -> listOf(text(st.product(data["id"]?.toString()?.removeSuffix(".0"))?.let { "${it.name}: ${BackendState.money(it.price)}" } ?: "I could not find that product."))
        else -> {
            val words = query.lowercase().split(' ').filter { it.length > 2 }
            val found = st.products.filter { p -> words.any { p.name.lowercase().contains(it) } }
            if (found.isEmpty()) listOf(text("I found nothing for \"$query\"."))
            else listOf(text("Here is what I found."), mapOf("type" to "search", "search_list" to found.mapIndexed { i, p ->
                mapOf("id" to p.id.toInt(), "name" to p.name, "price" to p.price, "old_price" to p.oldPrice, "percent" to null, "18_years_old" to false,
                    "units" to mapOf(p.measure to measureJson(p.measure, true)), "cart" to (user != null && st.cartOf(user.phone).lines.containsKey(p.id)),
                    "favorite" to (user?.favorites?.contains(p.id) == true), "hide_price" to false, "is_disp_per_100" to false, "measure" to p.measure,
                    "picture" to st.image("product-${p.id}"), "position" to i + 1, "rating" to null, "review" to 0, "searchlist_number" to i + 1,
                    "url" to null, "vendor" to brandName(p.brand), "catalog_product_exists" to true, "avg_weight" to p.avgWeight, "hint" to null,
                    "daily_limit" to null, "buy_in_shop" to false)
            }))
        }
    }
    return mapOf("query" to query, "text" to replies.firstOrNull()?.get("text"), "replies" to replies)
}
