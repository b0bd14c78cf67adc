/*
 * Turns SubscriptionCategoryItemUiModel entries of a mixed Identifiable list into rows. The
 * matcher lambda accepts only that type, and the inflater comes from the parent's context. The
 * bind block fills every view of the row each time the row is given an item.
 */
package app.home.delegates

import android.view.LayoutInflater
import app.binding.SubscriptionCategoryBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionCategoryItemUiModel
import app.ui.loadImage
import app.ui.setBackgroundTintFromHex
import subscription2.PromoType
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

// Delegate for a category item; the button reports the item's action when clicked.
fun createCategoryItemDelegate(actionClicked: (PromoType) -> Unit): AdapterDelegate<List<Identifiable>> =
  adapterDelegateViewBinding<SubscriptionCategoryItemUiModel, Identifiable, SubscriptionCategoryBinding>(
    { layoutInflater, root ->
      SubscriptionCategoryBinding.inflate(layoutInflater, root, false)
    },
    { item, _, _ -> item is SubscriptionCategoryItemUiModel },
    { parent ->
      LayoutInflater.from(parent.context)
    }
  ) {
      bind {
        binding.image.loadImage(item.imageUrl)
        binding.text.setText(item.text)
        binding.btnCategory.setText(item.buttonText)
        // The tint is read from the hex string in buttonColor.
        binding.btnCategory.setBackgroundTintFromHex(item.buttonColor)
        // The listener is set again on every bind, so a recycled row reports its current item's
        // buttonAction and not one from an item it showed earlier.
        binding.btnCategory.setOnClickListener { actionClicked(item.buttonAction) }
      }
  }
