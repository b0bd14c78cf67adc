/*
 * Builds the delegate that draws each RalsaTixUiModel in the product list and sends taps on the
 * row and on its buy button to the given callbacks. The listeners are set once per view holder and
 * read the item bound at the moment of the tap. The buy callback also gets the quantity currently
 * set in the product view.
 */
package app.store.product

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.RalsaTixBinding
import app.order.ui.ProductListItem
import app.restaurant.ui.RalsaTixUiModel
import ru.caldefen.presentation.view.LoadingState

fun createProductDelegate(
        onProductClicked: (RalsaTixUiModel) -> Unit,
        onBuyProductClicked: (RalsaTixUiModel, Double) -> Unit,
): AdapterDelegate<List<ProductListItem>> {
    return adapterDelegateViewBinding<RalsaTixUiModel, ProductListItem, RalsaTixBinding>(
            viewBinding = { layoutInflater, root ->
                RalsaTixBinding.inflate(layoutInflater, root, false)
            },
            on = { item, _, _ -> item is RalsaTixUiModel },
            block = {
                binding.container.setOnClickListener {
                    // Skips taps while the holder has no adapter position, for example while its
                    // row is being removed.
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        onProductClicked(item)
                }

                binding.productView.onBuyButtonClicked = {
                    if (adapterPosition != RecyclerView.NO_POSITION)
                        onBuyProductClicked(item, binding.productView.quantity)
                }


                bind {
                    binding.productView.run {
                        setProduct(item)
                        // A model without a buy state shows READY, so a recycled row does not keep
                        // the previous product's loading state.
                        buyButtonState = item.buyState ?: LoadingState.READY
                    }
                }
            },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            }
    )
}
