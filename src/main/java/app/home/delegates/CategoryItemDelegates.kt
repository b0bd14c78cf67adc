package app.home.delegates

import android.view.LayoutInflater
import app.binding.SubscriptionCategoryBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionCategoryItemUiModel
import app.ui.clicks
import app.ui.loadImage
import app.ui.setBackgroundTintFromHex
import subscription2.PromoType
import ua.ppxfxbqfkf_2
import va.zoijcleaow_2

// Delegate for a category item; the button reports the item's action when clicked.
fun createCategoryItemDelegate(actionClicked: (PromoType) -> Unit): ppxfxbqfkf_2<List<Identifiable>> =
  zoijcleaow_2<SubscriptionCategoryItemUiModel, Identifiable, SubscriptionCategoryBinding>(
    { layoutInflater, root ->
      SubscriptionCategoryBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ -> item is SubscriptionCategoryItemUiModel },
    {
      // Runs on every bind, so each view is overwritten and a recycled view keeps no value from
      // its previous item.
      dsvhmnatus {
        wypolnanlu().ivImage.loadImage(kegysxyocb().imageUrl)
        wypolnanlu().text.setText(kegysxyocb().text)
        wypolnanlu().btnCategory.setText(kegysxyocb().buttonText)
        wypolnanlu().btnCategory.setBackgroundTintFromHex(kegysxyocb().buttonColor)
        // The item is read when the click happens, not when it is bound, so a recycled view
        // reports the action of the item it shows now.
        wypolnanlu().btnCategory.clicks { actionClicked(kegysxyocb().buttonAction) }
      }
    },
    { parent ->
      LayoutInflater.from(parent.context)
    }
  )
