// Stand-in for the app's backend: the catalog (sections, product lists with search, filters, sorting and
// paging, product cards, brands, combos, feed blocks, recommendations) and product reviews.
package backend

import java.time.LocalDate

private const val PAGE_SIZE = 20

/** The names the server gives the ratings 1 to 5 in a product's review summary. */
private val RATING_TITLES = listOf("Очень плохо", "Плохо", "Нормально", "Хорошо", "Отлично")

fun Routes.productJson(p: Product, user: User?): Map<String, Any?> {
    val reviews = st.reviews.filter { it.article == p.article }
    return mapOf(
        "id" to p.id, "article" to p.article, "name" to p.name, "price" to p.price, "old_price" to p.oldPrice,
        "percent" to p.oldPrice?.let { ((1 - p.price / it) * 100).toInt() }, "is_disp_per_100" to false,
        "daily_limit" to null, "units" to mapOf(p.measure to measureJson(p.measure, true)),
        "avg_weight" to p.avgWeight, "favorite" to (user?.favorites?.contains(p.id) == true), "available" to true,
        "buy_in_shop" to false, "stickers" to p.stickers, "pic" to st.image("product-${p.id}"),
        "pics" to listOf(st.image("product-${p.id}")), "energy" to p.energy, "fats" to p.fats, "carbo" to p.carbo,
        "protein" to p.protein, "params" to mapOf("Brand" to brandName(p.brand), "Barcode" to p.barcode),
        "description" to p.description, "chemical" to null, "hint" to null, "hide_price" to false,
        "rating" to if (reviews.isEmpty()) null else reviews.map { it.rating }.average(),
        "reviews" to reviews.size, "is_pm_product" to false,
        "video" to p.video?.let { mapOf("preview" to st.image("video-$it"), "file" to "${st.baseUrl}/video/$it.mp4") },
    )
}

fun measureJson(measure: String, withDefault: Boolean): Map<String, Any?> {
    val step = if (measure == "kg") 0.1 else 1.0
    return if (withDefault) mapOf("basket_default" to if (measure == "kg") 0.5 else 1.0, "min_available" to step, "ratio" to step)
    else mapOf("min_available" to step, "ratio" to step)
}

fun Routes.brandName(code: String): String = st.brands.firstOrNull { it["code"] == code }?.s("name") ?: code

fun Routes.productRefs(): Map<String, Any?> = mapOf(
    "stickers" to st.stickers.map { mapOf("name" to it.s("name"), "pic" to st.image("sticker-${it.s("name")}")) },
    "hints" to emptyList<Any>(),
)

fun Routes.sectionJson(s: Section): Map<String, Any?> = mapOf(
    "id" to s.id, "parent_id" to s.parentId, "name" to s.name, "pic" to st.image("section-${s.id}"),
    "icon" to st.image("icon-${s.id}"), "image" to st.image("section-${s.id}"), "icon_png" to st.image("icon-${s.id}"),
    "18_years_old" to s.adult, "show_on_main" to s.showOnMain, "sort_main" to s.sort,
)

/** The sections from the top down to the product's own. */
fun Routes.sectionChain(id: String): List<Section> {
    val chain = mutableListOf<Section>()
    var current = st.sections.firstOrNull { it.id == id }
    while (current != null) {
        chain.add(0, current)
        current = st.sections.firstOrNull { it.id == current!!.parentId }
    }
    return chain
}

/** How often each product was ordered, most first. */
fun Routes.popularity(): List<Product> {
    val counts = st.orders.values.flatMap { it.lines }.groupingBy { it.productId }.eachCount()
    return st.products.sortedWith(compareByDescending<Product> { counts[it.id] ?: 0 }.thenByDescending { "hit" in it.stickers })
}

fun Routes.catalogRoutes() {
    handlers["catalog/sections/"] = {
        ok(mapOf("items" to st.sections.sortedBy { it.sort }.map { sectionJson(it) }))
    }

    handlers["catalog/list/"] = { call ->
        val section = call.str("section")?.takeIf { it.isNotBlank() }
        val search = call.str("search")?.trim()?.takeIf { it.isNotBlank() }
        if (section != null && st.sections.none { it.id == section }) fail("section_not_found", "Section not found")
        else {
            val brand = call.str("brand")?.takeIf { it.isNotBlank() }
            @Suppress("UNCHECKED_CAST")
            val filter = (call.body["filter"] as? Map<String, Any?>)?.mapValues { e -> (e.value as? List<*>)?.map { it.toString() }.orEmpty() }.orEmpty()
            var found = st.products.asSequence()
                .filter { section == null || it.section in st.sectionAndBelow(section) }
                .filter { search == null || it.name.contains(search, true) || it.article == search || it.barcode == search }
                .toList()
            val filterSections = filterSections(found, filter)
            found = found.filter { brand == null || it.brand == brand }
                .filter { p -> filter["brand"].isNullOrEmpty() || p.brand in filter["brand"]!! }
                .filter { p -> filter["discount"].isNullOrEmpty() || p.oldPrice != null }
            productsPage(call, sort(found, call.str("sort")), filterSections, null)
        }
    }

    handlers["catalog/favorite/"] = { call ->
        withUser(call) { user ->
            val favorites = user.favorites.mapNotNull { st.product(it) }
            val sections = favorites.map { sectionChain(it.section).first() }.distinct()
            val selected = call.str("section")?.takeIf { it.isNotBlank() && it != "0" }
            if (selected != null && sections.none { it.id == selected }) fail("section_not_found", "Указанный раздел не найден")
            else {
                val items = favorites.filter { selected == null || it.section in st.sectionAndBelow(selected) }
                productsPage(call, sort(items, call.str("sort")), emptyList(),
                    sections.map { mapOf("id" to it.id.toInt(), "name" to it.name) })
            }
        }
    }

    handlers["catalog/index/"] = { call ->
        val type = call.str("type").orEmpty()
        val items = when (type) {
            "new" -> st.products.filter { "new" in it.stickers }
            "week", "seasonal" -> st.products.filter { it.oldPrice != null }
            "popular", "popular_mp" -> popularity().take(8)
            else -> st.products
        }
        // A block opens its products' list, unless the seed gives it another action (a link opens the server's page).
        val block = st.blocks[type].orEmpty()
        val action = block["action"] as? String ?: "products"
        val reference = if (action == "link") "${base()}/${block.s("reference")}" else block["reference"] ?: items.firstOrNull()?.section
        ok(mapOf("title" to (block["title"] ?: type.replace('_', ' ').replaceFirstChar { it.uppercase() }),
            "button" to (block["button"] ?: "All"), "action" to action, "reference" to reference,
            "items" to items.map { productJson(it, user(call)) }, "refs" to productRefs()))
    }

    handlers["catalog/product/"] = { call ->
        val product = st.product(call.str("id")) ?: st.productByArticle(call.str("article"))
            ?: st.productByBarcode(call.str("barcode"))
        if (product == null) fail("product_not_found", "Product not found")
        else ok(mapOf("item" to productJson(product, user(call)),
            "sections" to sectionChain(product.section).map { sectionJson(it) }, "refs" to productRefs()))
    }

    handlers["catalog/brands/"] = { call ->
        val inShop = st.products.map { it.brand }.toSet()
        ok(mapOf("items" to st.brands.filter { it.s("code") in inShop }.map {
            mapOf("code" to it.s("code"), "name" to it.s("name"), "pic" to st.image("brand-${it.s("code")}"))
        }))
    }

    handlers["catalog/combo/"] = { call ->
        val article = call.str("article")
        val section = call.str("section")
        val wanted = call.strings("combo")
        val combos = combos().filter { combo ->
            val all = combo.first + combo.second
            (article.isNullOrBlank() || all.any { it.article == article }) &&
                (section.isNullOrBlank() || all.any { it.section in st.sectionAndBelow(section) }) &&
                (wanted.isEmpty() || combo.id in wanted)
        }
        ok(mapOf("items" to combos.map { combo ->
            mapOf("id" to combo.id, "name" to combo.name, "price" to combo.price,
                "products_first" to mapOf("items" to combo.first.map { comboItem(it) }, "message" to "Choose one"),
                "products_second" to mapOf("items" to combo.second.map { comboItem(it) }, "message" to "Choose one"))
        }))
    }

    handlers["catalog/recommendations/"] = { call ->
        val method = call.str("type").orEmpty()
        val given = call.strings("product_ids").mapNotNull { st.product(it) ?: st.productByArticle(it) }
        val user = user(call)
        val items = when (method) {
            "productRecommendations/related" ->
                st.products.filter { p -> p !in given && given.any { sectionChain(it.section).first() == sectionChain(p.section).first() } }
                    .ifEmpty { popularity().filter { it !in given } }
            "productRecommendations/alternatives" ->
                st.products.filter { p -> p !in given && given.any { it.section == p.section } }
            "partnerRecommendations/personalComposite" -> {
                val bought = st.orders.values.filter { it.owner == user?.phone }.flatMap { it.lines }.map { it.productId }
                (bought + user?.favorites.orEmpty()).distinct().mapNotNull { st.product(it) }.ifEmpty { popularity() }
            }
            else -> popularity()
        }.take(10)
        st.events.add(mapOf("type" to "recommendation", "method" to method, "device_id" to call.str("device_id")))
        ok(mapOf("title" to "Recommended for you", "type" to method, "recom_block_id" to method.substringAfter('/'),
            "items" to items.map { productJson(it, user) }, "refs" to productRefs()))
    }

    handlers["reviews/list/"] = { call ->
        val article = call.str("article").orEmpty()
        val page = (call.int("page") ?: 1).coerceAtLeast(1)
        val user = user(call)
        val all = st.reviews.filter { it.article == article }
        val own = user?.let { u -> all.firstOrNull { it.user == u.name && it.id in ownReviews(u) } }
        val pageItems = all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        ok(mapOf(
            "user" to mapOf("name" to user?.name, "can_add" to (user != null && own == null), "can_edit" to (own != null),
                "rating" to own?.rating, "active" to (user != null), "comment" to own?.comment, "answer" to null),
            "items" to pageItems.map { mapOf("id" to it.id, "date" to LocalDate.parse(it.date, BackendState.DATE).format(BackendState.DAY), "user" to it.user, "rating" to it.rating, "comment" to it.comment, "answer" to null) },
            "sum" to (5 downTo 1).map { rate -> mapOf("title" to RATING_TITLES[rate - 1], "rate" to rate, "cnt" to all.count { it.rating == rate }) },
            "paging" to paging(all.size, page),
        ))
    }
    handlers["reviews/set/"] = { call ->
        withUser(call) { user ->
            val article = call.str("article").orEmpty()
            val rating = call.int("rating")
            when {
                st.productByArticle(article) == null -> fail("product_not_found", "Product not found")
                rating == null || rating !in 1..5 -> fail("wrong_rating", "Rate from 1 to 5")
                else -> {
                    val own = st.reviews.firstOrNull { it.article == article && it.id in ownReviews(user) }
                    if (own != null) { own.rating = rating; own.comment = call.str("comment").orEmpty() }
                    else {
                        val review = Review(st.nextReviewId(), article, user.name, rating, call.str("comment").orEmpty(), LocalDate.now().format(BackendState.DATE))
                        st.reviews.add(review)
                        st.reviewOwners[review.id] = user.phone
                    }
                    ok()
                }
            }
        }
    }
    handlers["reviews/start_edit/"] = { call ->
        withUser(call) { user ->
            val own = st.reviews.firstOrNull { it.article == call.str("article") && it.id in ownReviews(user) }
            if (own == null) fail("review_not_found", "You have not reviewed this product")
            else {
                st.reviews.remove(own)
                st.reviewOwners.remove(own.id)
                ok()
            }
        }
    }
}

private fun Routes.ownReviews(user: User): Set<String> = st.reviewOwners.filterValues { it == user.phone }.keys

fun paging(total: Int, page: Int): Map<String, Any?> =
    mapOf("items_all" to total, "items_on_page" to PAGE_SIZE, "pages" to maxOf(1, (total + PAGE_SIZE - 1) / PAGE_SIZE))

private fun Routes.productsPage(call: Call, items: List<Product>, filter: List<Map<String, Any?>>,
                                favoriteSections: List<Map<String, Any?>>?): Reply {
    val page = (call.int("page") ?: 1).coerceAtLeast(1)
    val user = user(call)
    val section = call.str("section")?.let { id -> st.sections.firstOrNull { it.id == id } }
    return ok(mapOf(
        "section" to mapOf("banner" to section?.let { st.image("banner-${it.id}") }),
        "items" to items.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map { productJson(it, user) },
        "paging" to paging(items.size, page), "refs" to productRefs(), "filter" to filter,
        "text_modal" to null, "modal_header" to null, "modal_button" to null, "text_before" to null,
        "18_years_old" to (section?.adult ?: false), "sections" to favoriteSections,
    ))
}

private fun Routes.filterSections(found: List<Product>, chosen: Map<String, List<String>>): List<Map<String, Any?>> = listOf(
    mapOf("code" to "brand", "name" to "Brand", "values" to found.map { it.brand }.distinct().map { code ->
        mapOf("value" to code, "name" to brandName(code), "checked" to (code in chosen["brand"].orEmpty()), "disabled" to false)
    }),
    mapOf("code" to "discount", "name" to "Discount", "values" to listOf(
        mapOf("value" to "yes", "name" to "With a discount", "checked" to chosen["discount"].orEmpty().isNotEmpty(),
            "disabled" to found.none { it.oldPrice != null }))),
)

private fun Routes.sort(items: List<Product>, sort: String?): List<Product> = when (sort) {
    "price-asc" -> items.sortedBy { it.price }
    "price-desc" -> items.sortedByDescending { it.price }
    "rating" -> items.sortedByDescending { p -> st.reviews.filter { it.article == p.article }.map { it.rating }.average().takeIf { !it.isNaN() } ?: 0.0 }
    "popular" -> popularity().filter { it in items }
    else -> items
}

private class Combo(val id: String, val name: String, val price: Double, val first: List<Product>, val second: List<Product>)

/** Combos: a bakery item with a dairy drink at a set price. */
private fun Routes.combos(): List<Combo> {
    val bakery = st.products.filter { it.section in st.sectionAndBelow("30") }
    val dairy = st.products.filter { it.section == "11" }
    if (bakery.isEmpty() || dairy.isEmpty()) return emptyList()
    val price = (bakery.minOf { it.price } + dairy.minOf { it.price }) * 0.85
    return listOf(Combo("combo-breakfast", "Breakfast combo", Math.round(price * 100) / 100.0, bakery, dairy))
}

private fun Routes.comboItem(p: Product): Map<String, Any?> = mapOf(
    "id" to p.id, "article" to p.article, "name" to p.name, "price" to p.price, "measure" to p.measure,
    "pic" to st.image("product-${p.id}"),
)

/** The special offers page a home block links to: the discounted products with their prices. */
fun Routes.offersPage(): Reply = Reply.Page(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Special offers</title></head>" +
    "<body><h1>Special offers</h1><ul>" + st.products.filter { it.oldPrice != null }.joinToString("") {
        "<li>${it.name}: ${BackendState.money(it.price)} instead of ${BackendState.money(it.oldPrice!!)}</li>"
    } + "</ul></body></html>")
