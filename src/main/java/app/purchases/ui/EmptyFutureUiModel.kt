/*
 * Content item with no data for an empty future purchases list.
 */
package app.purchases.ui

import app.order.ui.ContentItem

object EmptyFutureUiModel : ContentItem
