package app.order.ui

/**
 * A row of the purchases list: a purchase, a stub or the loading row.
 */
interface ContentItem
