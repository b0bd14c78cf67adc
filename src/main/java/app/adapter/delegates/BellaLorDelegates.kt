/*
 * Builds the adapter delegates for the prime subscription rows of the home list. One renders the
 * active field and forwards its clicks to the two callbacks; the other only inflates a stub
 * layout. Each matcher checks the HomeBlock subtype, so the adapter sends every item to the right
 * view.
 */
package app.adapter.delegates

import app.binding.PrimeSelectCategoryBinding
import app.binding.PrimeStubBinding
import app.home.blocks.HomeBlock
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun bellaLorDelegate(
    onSelectPrimeFavoriteCategories: (String) -> Unit,
    onClosePrimeFavoriteCategories: () -> Unit,
): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.ActivePrimeSubscriptionField, HomeBlock, PrimeSelectCategoryBinding>(
        { inflate, parent -> PrimeSelectCategoryBinding.inflate(inflate, parent, false) },
        { item, _, _ -> item is HomeBlock.ActivePrimeSubscriptionField },
    ) {
        // The listener is set once per view holder but reads item when clicked, so it passes the
        // id of the item bound at that moment.
        binding.root.setOnClickListener { onSelectPrimeFavoriteCategories(item.id) }
        binding.closeIcon.setOnClickListener {
            onClosePrimeFavoriteCategories()
        }
    }

fun categoryDelegate(): AdapterDelegate<List<HomeBlock>> =
    adapterDelegateViewBinding<HomeBlock.PrimeSubscriptionStub, HomeBlock, PrimeStubBinding>(
        { inflate, parent -> PrimeStubBinding.inflate(inflate, parent, false) },
        { item, _, _ -> item is HomeBlock.PrimeSubscriptionStub },
    ) {}
