/*
 * Inflates the row binding without attaching it to the parent, because RecyclerView attaches
 * holder views itself.
 */
package app.subscription.autorenewal

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemUserSubscriptionSettingBinding

internal val BindingInflater: (LayoutInflater, ViewGroup) -> ItemUserSubscriptionSettingBinding =
    { inflater, parent ->
        ItemUserSubscriptionSettingBinding.inflate(inflater, parent, false)
    }
