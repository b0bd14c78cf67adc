/*
 * Holds the purchase history list and diffs each new list asynchronously. Every row is shown
 * through the one delegate from createAdapterDelegate, which receives the add-to-cart callback.
 * When only the favourite or basket flag of a row changes, the diff callback returns a list of
 * PurchaseHistoryPayload markers, so the delegate redraws just those icons.
 */
package app.purchasehistory

import androidx.recyclerview.widget.DiffUtil
import ru.caldefen.presentation.model.PurchaseHistoryProductUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Adapter списка "Мои покупки".
 *
 * onAddToCartClicked:
 * - передаёт article;
 * - quantity;
 * - measureType.
 */
class PurchaseHistoryAdapter(
    onAddToCartClicked: (article: String, quantity: Double, measureType: String) -> Unit,
) : AsyncListDifferDelegationAdapter<PurchaseHistoryProductUiModel>(
    diffCallback,
) {

    companion object {

        private val diffCallback = object : DiffUtil.ItemCallback<PurchaseHistoryProductUiModel>() {

            // Rows are matched by article alone, so two products sharing an article are treated as
            // the same row.
            override fun areItemsTheSame(oldItem: PurchaseHistoryProductUiModel, newItem: PurchaseHistoryProductUiModel) = oldItem.article == newItem.article

            override fun areContentsTheSame(oldItem: PurchaseHistoryProductUiModel, newItem: PurchaseHistoryProductUiModel) = oldItem == newItem

            // Example: if only isFavorite flips, the payload is [FavoriteChanged]; if both flags
            // flip, it is [FavoriteChanged, InBasketChanged]; if isFavorite and the price change
            // together, it is null and the row rebinds fully.
            override fun getChangePayload(oldItem: PurchaseHistoryProductUiModel, newItem: PurchaseHistoryProductUiModel): Any? {
                val payloads = mutableListOf<Any>()

                if (oldItem.isFavorite != newItem.isFavorite) {
                    payloads += PurchaseHistoryPayload.FavoriteChanged
                }

                if (oldItem.inBasket != newItem.inBasket) {
                    payloads += PurchaseHistoryPayload.InBasketChanged
                }

                // Other fields may also have changed while a flag flipped; the row is then fully
                // rebound.
                if (oldItem.copy(isFavorite = newItem.isFavorite, inBasket = newItem.inBasket) != newItem) {
                    return null
                }
                return payloads.takeIf { it.isNotEmpty() }
            }
        }
    }

    init {
        delegatesManager.addDelegate(
            createAdapterDelegate(
                onAddToCartClicked = onAddToCartClicked,
            ),
        )
    }
}
