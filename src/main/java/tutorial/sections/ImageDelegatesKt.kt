/*
 * Builds an adapter delegate that takes only SubscriptionPrivilegeItemUiModel items from a mixed
 * Identifiable list. For each matching row it inflates a SubscriptionPrivilegeBinding and, on
 * bind, fills the image and text from the item.
 */
package tutorial.sections

import android.view.LayoutInflater
import app.binding.SubscriptionPrivilegeBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionPrivilegeItemUiModel
import app.ui.loadImage
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

fun imageDelegate(): AdapterDelegate<List<Identifiable>> {
    // Other Identifiable types fail the on check and are left to other delegates. Inflating with
    // attach false lets the adapter add the row itself.
    return adapterDelegateViewBinding<SubscriptionPrivilegeItemUiModel, Identifiable, SubscriptionPrivilegeBinding>(
        viewBinding = { layoutInflater, root ->
            SubscriptionPrivilegeBinding.inflate(layoutInflater, root, false)
        },
        on = { type, _, _ ->
            type is SubscriptionPrivilegeItemUiModel
        },
        block = {
            bind {
                binding.ivImage.loadImage(item.imageUrl)
                binding.tvText.text = item.text
            }
        },
        layoutInflater = { parent ->
            LayoutInflater.from(parent.context)
        }
    )
}
