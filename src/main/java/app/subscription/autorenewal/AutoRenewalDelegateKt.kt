/*
 * Builds the row delegate. A full bind sets the title and the switch state. A payload bind
 * refreshes only the switch. The switch listener passes each user press to the caller as (itemId,
 * checked).
 */
package app.subscription.autorenewal

import android.widget.CompoundButton
import app.binding.ItemUserSubscriptionSettingBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.caldefen.presentation.model.user.UserSubscriptionUiModel
import ru.caldefen.presentation.view.SwitchableTextView

fun createDelegate(
    onAutoRenewalClicked: (String, Boolean) -> Unit
): AdapterDelegate<List<UserSubscriptionUiModel>> {
    return adapterDelegateViewBinding<UserSubscriptionUiModel, UserSubscriptionUiModel, ItemUserSubscriptionSettingBinding>(
        layoutInflater = LayoutInflaterProvider,
        viewBinding = BindingInflater,
        on = { item, _, _ -> item is UserSubscriptionUiModel }
    ) {
        fun bindAutoRenewalSwitch(model: UserSubscriptionUiModel) {
            binding.autoRenewalText.updateSwitchState(model)
        }

        fun bindTitleAndToggle(model: UserSubscriptionUiModel) = with(binding.autoRenewalText) {
            title = model.subscriptionName
            updateSwitchState(model)
        }

        // Each payload is cast to a list, matching the list that the adapter's diff callback
        // returns, and only AutoRenewalChanged entries are acted on.
        fun updateFromPayloads(payloads: List<Any>) {
            payloads.forEach { payloadList ->
                (payloadList as List<*>).forEach {
                    if (it is SubscriptionPayload.AutoRenewalChanged) bindAutoRenewalSwitch(item)
                }
            }
        }

        // The listener is set once per holder and reads item when it fires, so it always reports
        // the row currently bound. The isPressed check keeps setChecked calls made during binding
        // from calling back.
        binding.autoRenewalText.listener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            // -1: the holder has no adapter position
            if (adapterPosition != -1 && compoundButton.isPressed) {
                onAutoRenewalClicked(item.itemId, isChecked)
            }
        }

        // An empty payload list means a full bind. Otherwise only the switch state is refreshed.
        bind { payloads ->
            if (payloads.isEmpty()) {
                bindTitleAndToggle(item)
            } else {
                updateFromPayloads(payloads)
            }
        }
    }
}

/**
 * The message is enabled and the toggle follows isEnabledForChange. When the setting is unselected
 * but changeable, both instead follow autoRenewalEnabled. For example, unselected, changeable and
 * autoRenewalEnabled false disables both the toggle and the message.
 */
private fun SwitchableTextView.updateSwitchState(model: UserSubscriptionUiModel) {
    setChecked(model.isSettingSelected)
    setToggleEnabled(model.isEnabledForChange)
    setMessageEnabled(true)
    if (!model.isSettingSelected && model.isEnabledForChange) {
        setMessageEnabled(model.autoRenewalEnabled)
        setToggleEnabled(model.autoRenewalEnabled)
    }
}
