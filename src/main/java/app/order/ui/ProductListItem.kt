package app.order.ui

/**
 * Marks the models a product list shows, so one list can mix products, placeholders and states.
 */
interface ProductListItem
