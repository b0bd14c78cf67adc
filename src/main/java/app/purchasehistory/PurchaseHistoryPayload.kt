package app.purchasehistory

/**
 * Частичный payload для список покупок.
 *
 * Используем payload, чтобы при нажатии на корзину или "сердечко"
 * не перерисовывать всю карточку покупки целиком.
 */
sealed class PurchaseHistoryPayload {

    /**
     * Sent when only isFavorite changed; the holder then rebinds just the heart icon.
     */
    object FavoriteChanged : PurchaseHistoryPayload()

    object InBasketChanged : PurchaseHistoryPayload()
}
