package app.order.ui

/**
 * Tests on product list rows.
 */
object ProductListItemPredicates {

    /** The rows that stand only while a page loads: the loading footer. */
    val removable: (ProductListItem) -> Boolean = { it is LoadingItem }
}
