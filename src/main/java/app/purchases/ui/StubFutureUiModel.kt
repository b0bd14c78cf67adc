/*
 * Content item with no data, used in the future purchases list.
 */
package app.purchases.ui

import app.order.ui.ContentItem

object StubFutureUiModel : ContentItem
