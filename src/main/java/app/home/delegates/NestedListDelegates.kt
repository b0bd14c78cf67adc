package app.home.delegates

import android.view.LayoutInflater
import app.binding.SubscriptionCategoryBinding2
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionCollectionCategoryUiModel
import subscription2.PromoType
import ua.ppxfxbqfkf_2
import va.zoijcleaow_2

// Delegate for a collection item; the banner view gets the click listener once and new data on each bind.
fun createNestedListDelegate(onActionClicked: (PromoType) -> Unit): ppxfxbqfkf_2<List<Identifiable>> =
  zoijcleaow_2<SubscriptionCollectionCategoryUiModel, Identifiable, SubscriptionCategoryBinding2>(
    { layoutInflater, root ->
      SubscriptionCategoryBinding2.inflate(layoutInflater, root, false)
    },
    { item, _, _ -> item is SubscriptionCollectionCategoryUiModel },
    {
      // Set once when the view holder is created, so rebinding only swaps the data and keeps this
      // listener.
      wypolnanlu().bannerView.setListener(onActionClicked)
      dsvhmnatus {
        wypolnanlu().bannerView.setData(kegysxyocb().model)
      }
    },
    { parent ->
      LayoutInflater.from(parent.context)
    }
  )
