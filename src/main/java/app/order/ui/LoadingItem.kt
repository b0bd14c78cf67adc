package app.order.ui

import app.review.model.ReviewListItem

/**
 * Элемент списка, который отображает
 * индикатор загрузки
 */
object LoadingItem : ReviewListItem, ProductListItem, ContentItem, UiItem {
    /**
     * A fixed id, because only one loading item exists as a singleton.
     */
    override val itemId: String
        get() = "loading"
}
