/*
 * Shows a list of user subscriptions, each row with an auto-renewal switch, through a single
 * delegate whose diff sends a change payload only when a row's selected state flips.
 */
package app.subscription.autorenewal

import app.list.diff.ItemIdDiffCallback
import ru.caldefen.presentation.model.user.UserSubscriptionUiModel
import app.adapter.ListAdapterBase

class AutoRenewalAdapter(
    onAutoRenewalClicked: (String, Boolean) -> Unit
) : ListAdapterBase<UserSubscriptionUiModel>(diffCallback = diffCallback) {

    init {
        delegatesManager.addDelegate(createDelegate(onAutoRenewalClicked))
    }

    companion object {
        private val diffCallback: ItemIdDiffCallback<UserSubscriptionUiModel> =
            object : ItemIdDiffCallback<UserSubscriptionUiModel>() {

                // Returns a list holding AutoRenewalChanged when isSettingSelected differs. When
                // both flags are equal, the list is empty and takeIf turns it into null, so the
                // row gets a full rebind with no payloads.
                override fun getChangePayload(
                    oldItem: UserSubscriptionUiModel,
                    newItem: UserSubscriptionUiModel
                ): Any? {
                    return mutableListOf<Any>().apply {
                        if (oldItem.isSettingSelected != newItem.isSettingSelected) {
                            add(SubscriptionPayload.AutoRenewalChanged)
                        }
                    }.takeIf(MutableList<Any>::isNotEmpty)
                }
            }
    }
}
