package app.order.ui

import app.review.model.ReviewItem2

/**
 * Элемент списка, который отображает
 * индикатор загрузки
 */
object LoadingItem : ReviewItem2, ProductListItem, ContentItem, UiItem {
    /**
     * A fixed id, because only one loading item exists as a singleton.
     */
    override val itemId: String
        get() = "loading"
}
