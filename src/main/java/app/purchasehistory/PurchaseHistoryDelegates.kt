/*
 * Builds the view-binding delegate that fills one purchase row: photo, texts, add-to-cart
 * visibility, and the favourite and basket icons. The block runs once per view holder and wires a
 * debounced add-to-cart listener. bind then runs per item: with no payloads it redraws everything,
 * otherwise it refreshes only the icons named by the PurchaseHistoryPayload lists built in
 * PurchaseHistoryAdapter's diff callback.
 */
package app.purchasehistory

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProductPurchaseBinding
import app.di2.TutorialIconRes
import app.ui.loadImage
import ru.caldefen.presentation.model.PurchaseHistoryProductUiModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * ViewHolder/Delegate для одной покупки из "Мои покупки".
 *
 * Главное:
 * - поддерживает payload;
 * - при payload меняет только нужные элементы.
 */
fun createAdapterDelegate(
    onAddToCartClicked: (article: String, quantity: Double, measureType: String) -> Unit,
): AdapterDelegate<List<PurchaseHistoryProductUiModel>> {
    return adapterDelegateViewBinding<PurchaseHistoryProductUiModel, PurchaseHistoryProductUiModel, ProductPurchaseBinding>(
        viewBinding = { layoutInflater: LayoutInflater, root: ViewGroup ->
            ProductPurchaseBinding.inflate(layoutInflater, root, false)
        },
        on = { item, _, _ -> item is PurchaseHistoryProductUiModel },
        layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        block = {
            fun bindFavoriteIcon(binding: ProductPurchaseBinding, item: PurchaseHistoryProductUiModel) {
                // The heart icon follows item.isFavorite; this helper and bindBasketIcon are the
                // only parts redrawn on a partial bind.
                binding.ivFavorite.setImageResource(
                    if (item.isFavorite) {
                        TutorialIconRes.ic_heart
                    } else {
                        TutorialIconRes.ic_heart_off
                    },
                )
            }

            fun bindBasketIcon(binding: ProductPurchaseBinding, item: PurchaseHistoryProductUiModel) {
                binding.ivAddToCart.setImageResource(
                    if (item.inBasket) {
                        TutorialIconRes.ic_done_my_purchases
                    } else {
                        TutorialIconRes.ic_basket_primary
                    },
                )
            }

            fun bindItem(binding: ProductPurchaseBinding, item: PurchaseHistoryProductUiModel) {
                // Full bind of every field; it reuses the icon helpers so that partial and full
                // binds draw the icons the same way.
                binding.ivPhoto.loadImage(item.photoUrl)
                binding.tvName.text = item.name
                binding.tvPrice.text = item.price
                binding.tvMeasure.text = item.measure
                binding.tvSum.text = item.sum
                binding.tvSumDecimal.text = item.sumDecimal

                // isInvisible hides the button but keeps its layout space when buying is
                // unavailable.
                binding.ivAddToCart.isInvisible = !item.buyIsAvailable

                bindFavoriteIcon(
                    binding = binding,
                    item = item
                )

                bindBasketIcon(
                    binding = binding,
                    item = item
                )
            }

            var lastClick = 0L
            binding.ivAddToCart.setOnClickListener {
                // Taps within 400 ms of the last accepted tap are ignored. lastClick lives once
                // per view holder, so the window also spans taps on different items bound to it.
                val now = SystemClock.elapsedRealtime()

                if (now - lastClick < 400) return@setOnClickListener
                lastClick = SystemClock.elapsedRealtime()

                // NO_POSITION means the holder is not bound to an adapter position, for example
                // while it is being removed, so the tap is dropped.
                val adapterPosition = bindingAdapterPosition

                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val item = item

                    // Example: with inBasket true and quantity 2.5, the callback gets (article,
                    // 0.0, measureType); with inBasket false, it gets (article, 2.5, measureType).
                    onAddToCartClicked(
                        item.article,
                        if (item.inBasket) 0.0 else item.quantity,
                        item.measureType,
                    )
                }
            }

            bind { payloads ->
                if (payloads.isEmpty()) {
                    // An empty payload list comes with a newly bound item or when getChangePayload
                    // returned null.
                    bindItem(
                        binding = binding,
                        item = item
                    )

                    return@bind
                }

                // Each payload is a list built by getChangePayload, and several may arrive
                // together. Each marker refreshes its icon from the current item, so handling one
                // twice is harmless.
                payloads.forEach { payload ->
                    (payload as List<*>).forEach { innerPayload ->
                        when (innerPayload) {
                            is PurchaseHistoryPayload.FavoriteChanged -> {
                                bindFavoriteIcon(
                                    binding = binding,
                                    item = item
                                )
                            }

                            is PurchaseHistoryPayload.InBasketChanged -> {
                                bindBasketIcon(
                                    binding = binding,
                                    item = item
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }
        },
    )
}
