/*
 * Builds the delegate that draws SubscriptionCollectionCategoryUiModel entries by passing each
 * item's model to a banner view in an ItemSubscriptionCollectionCategoryBinding row. Entries of
 * any other Identifiable type are left to other delegates.
 */
package app.home.delegates

import android.view.LayoutInflater
import app.binding.ItemSubscriptionCollectionCategoryBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionCollectionCategoryUiModel
import subscription2.PromoType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

// Delegate for a collection item; the banner view gets the click listener once and new data on each bind.
fun createNestedListDelegate(onActionClicked: (PromoType) -> Unit): AdapterDelegate<List<Identifiable>> =
  adapterDelegateViewBinding<SubscriptionCollectionCategoryUiModel, Identifiable, ItemSubscriptionCollectionCategoryBinding>(
    { layoutInflater, root ->
      ItemSubscriptionCollectionCategoryBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ -> item is SubscriptionCollectionCategoryUiModel },
    { parent ->
      LayoutInflater.from(parent.context)
    }
  ) {
      // This sits outside bind because the callback is the same for every item, unlike the model
      // set below.
      binding.bannerView.setListener(onActionClicked)
      bind {
        // This runs for each bound item, so a recycled row shows its new item's model.
        binding.bannerView.setData(item.model)
      }
  }
