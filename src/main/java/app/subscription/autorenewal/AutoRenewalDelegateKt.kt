package app.subscription.autorenewal

import adapter.AdapterDelegate
import app.binding.ItemUserSubscriptionSettingBinding
import ru.caldefen.presentation.model.user.UserSubscriptionUiModel
import ru.caldefen.presentation.view.SwitchableTextView
import viewbinding.adapterDelegateViewBinding

fun createDelegate(
    onAutoRenewalClicked: (String, Boolean) -> Unit
): AdapterDelegate<List<UserSubscriptionUiModel>> {
    return adapterDelegateViewBinding<UserSubscriptionUiModel, UserSubscriptionUiModel, ItemUserSubscriptionSettingBinding>(
        layoutInflaterProvider = LayoutInflaterProvider,
        bindingInflater = BindingInflater,
        isForViewType = { item, _, _ -> item is UserSubscriptionUiModel }
    ) {
        fun bindAutoRenewalSwitch(model: UserSubscriptionUiModel) {
            binding.stvAutoRenewalSubscription.updateSwitchState(model)
        }

        fun bindTitleAndToggle(model: UserSubscriptionUiModel) = with(binding.stvAutoRenewalSubscription) {
            setTitle(model.subscriptionName)
            updateSwitchState(model)
        }

        fun updateFromPayloads(payloads: List<Any>) {
            // Each payload is the list built by getChangePayload, so it is cast to List before
            // matching its entries.
            payloads.forEach { payloadList ->
                (payloadList as List<*>).forEach {
                    if (it is SubscriptionPayload.AutoRenewalChanged) bindAutoRenewalSwitch(item)
                }
            }
        }

        binding.stvAutoRenewalSubscription.setListener { compoundButton, isChecked ->
            // -1: the holder has no adapter position
            if (adapterPosition != -1 && compoundButton.isPressed) {
                onAutoRenewalClicked(item.itemId, isChecked)
            }
        }

        // An empty list means a full bind, setting title and switch; otherwise only the parts
        // named by payloads.
        setPayloadHandler { payloads ->
            if (payloads.isEmpty()) {
                bindTitleAndToggle(item)
            } else {
                updateFromPayloads(payloads)
            }
        }
    }
}

private fun SwitchableTextView.updateSwitchState(model: UserSubscriptionUiModel) {
    setChecked(model.settingSelected)
    setToggleEnabled(model.enabledForChange)
    // A locked toggle stays as enabledForChange left it; an unselected, changeable one is further
    // gated by autoRenewalEnabled.
    if (!model.settingSelected && model.enabledForChange) {
        setMessageEnabled(model.autoRenewalEnabled)
        setToggleEnabled(model.autoRenewalEnabled)
    }
}
