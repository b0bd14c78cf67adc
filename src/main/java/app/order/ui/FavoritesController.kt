package app.order.ui

/**
 * The row at the end of a favorites product list that offers to add a product.
 */
object FavoritesController : ProductListItem
