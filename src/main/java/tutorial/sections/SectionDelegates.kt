/*
 * Builds a delegate that renders privilege blocks inside a list of mixed Identifiable items.
 */
package tutorial.sections

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.binding.ItemSubscriptionPrivilegeBlockBinding as SubscriptionPrivilegeBinding
import app.list.diff.Identifiable
import app.subscription.ui.SubscriptionPrivilegeBlockUiModel

/**
 * The predicate claims only SubscriptionPrivilegeBlockUiModel entries, so other Identifiable types
 * in the same list need their own delegates, and binding passes each block's model to the
 * privilege view.
 */
fun createDelegate(): AdapterDelegate<List<Identifiable>> =
    adapterDelegateViewBinding<SubscriptionPrivilegeBlockUiModel, Identifiable, SubscriptionPrivilegeBinding>(
        { layoutInflater, root -> SubscriptionPrivilegeBinding.inflate(layoutInflater, root, false) },
        { item, _, _ -> item is SubscriptionPrivilegeBlockUiModel },
    ) {
        bind {
            binding.privilegeView.setData(item.model)
        }
    }
