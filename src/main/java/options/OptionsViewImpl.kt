/*
 * Binds the options screen to its store. The constructor wires every switch, the subscriptions
 * list, the theme row and the delete-account button once, then dispatches Load; renderModel later
 * pushes each new UiModel onto those same views. Intents leave through emitEvent, while the theme
 * row and delete-account clicks go out on labels instead.
 */
package options

import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.options2.UiModel
import app.subscription.autorenewal.AutoRenewalAdapter
import app.theme.DarkModeState
import databinding.FragmentOptionsBinding
import ru.caldefen.R
import ru.caldefen.domain.feature.options.store.OptionsStore
import ru.caldefen.presentation.view.SwitchableTextView
import store.StateSubject
import ui.binding.BaseMviView

/**
 * Renders the options model on the screen's switches and list; the user's toggles and the back
 * button become store intents, the theme row and the delete-account button become labels.
 */
class OptionsViewImpl(
    bindBinding: () -> FragmentOptionsBinding,
) : BaseMviView<FragmentOptionsBinding, UiModel, OptionsStore.Intent>(bindBinding), OptionsView {

    /** Labels raised by the view itself; the fragment opens the matching dialog. */
    val labels = StateSubject<OptionsView.UiLabel>()

    /**
     * Each row's toggle becomes an auto-renewal intent that carries the subscription id and the
     * new checked state.
     */
    private val subscriptionsAdapter = AutoRenewalAdapter { subscriptionId, isChecked ->
        dispatch(OptionsStore.Intent.OnAutoRenewalSubscriptionChecked(subscriptionId, isChecked))
    }

    init {
        // The binding is fetched once here to wire listeners; renderModel receives its binding as
        // a parameter.
        val binding = bindBinding()
        binding.actionBar.tvTitle.text = context.getString(R.string.options)
        binding.actionBar.ivBack.setOnClickListener { dispatch(OptionsStore.Intent.Back) }
        // Every switch goes through onUserToggle, so the setChecked calls in renderModel do not
        // loop back as intents.
        binding.stvEmailNotifications.onUserToggle { dispatch(OptionsStore.Intent.OnEmailNotificationsChecked(it)) }
        binding.stvSmsNotifications.onUserToggle { dispatch(OptionsStore.Intent.OnSmsNotificationsChecked(it)) }
        binding.stvPushNotifications.onUserToggle { dispatch(OptionsStore.Intent.OnPushNotificationsChecked(it)) }
        binding.stvAutoBrightness.onUserToggle { dispatch(OptionsStore.Intent.OnAutoBrightnessChecked(it)) }
        binding.stvShowQr.onUserToggle { dispatch(OptionsStore.Intent.OnShowQrChecked(it)) }
        binding.stvVoiceCommand.onUserToggle { dispatch(OptionsStore.Intent.OnVoiceCommandChecked(it)) }
        // The layout manager and adapter are set before any model arrives, so renderModel only has
        // to replace the adapter's items.
        binding.rvSubscriptions.layoutManager = LinearLayoutManager(context)
        binding.rvSubscriptions.adapter = subscriptionsAdapter
        // These two clicks only raise labels; nothing is dispatched to the store.
        binding.llDarkMode.setOnClickListener { labels.onNext(OptionsView.UiLabel.ShowThemeSwitch) }
        binding.btnDeleteAccount.setOnClickListener { labels.onNext(OptionsView.UiLabel.ShowConfirm) }
        // The options are read each time the screen's view is created.
        dispatch(OptionsStore.Intent.Load)
    }

    /**
     * Every view intent, including the adapter's toggle callback, goes through this one method
     * into the base class's event stream.
     */
    fun dispatch(intent: OptionsStore.Intent) = emitEvent(intent)

    override fun renderModel(binding: FragmentOptionsBinding, model: UiModel) {
        binding.stvEmailNotifications.setChecked(model.isEmailNotificationEnabled)
        binding.stvSmsNotifications.setChecked(model.isSmsNotificationEnabled)
        binding.stvPushNotifications.setChecked(model.isPushNotificationEnabled)
        binding.stvAutoBrightness.setChecked(model.isAutoBrightnessEnabled)
        binding.stvShowQr.setChecked(model.isShowQrEnabled)
        binding.stvVoiceCommand.setChecked(model.isVoiceCommandEnable)
        // The voice switch's checked state is set even while it is hidden, so it is already right
        // if the option becomes visible.
        binding.stvVoiceCommand.isVisible = model.isVoiceOptionVisible
        // The title is hidden for an empty list, but the adapter is still given that empty list.
        binding.tvSubscriptionsTitle.isVisible = model.userSubscriptions.isNotEmpty()
        subscriptionsAdapter.items = model.userSubscriptions
        binding.llDarkMode.isVisible = model.isDarkModeOptionVisible
        // The theme state maps to a string resource through titleRes; for example DARK_MODE_SYSTEM
        // shows theme_switch_system.
        binding.tvDarkModeValue.text = context.getString(model.darkModeState.titleRes())
        // The loading overlay is shown only while isLoading is true, since isGone takes its
        // negation.
        binding.clLoading.isGone = !model.isLoading
    }

    /**
     * The when has no else branch and covers each DarkModeState entry, so a new entry fails to
     * compile until it is mapped here.
     */
    private fun DarkModeState.titleRes(): Int = when (this) {
        DarkModeState.DARK_MODE_ON -> R.string.theme_switch_dark
        DarkModeState.DARK_MODE_OFF -> R.string.theme_switch_light
        DarkModeState.DARK_MODE_SYSTEM -> R.string.theme_switch_system
    }

    // Only a change the user makes is reported, so setting the switch from the model sends nothing.
    private fun SwitchableTextView.onUserToggle(onChecked: (Boolean) -> Unit) {
        // A change counts only while the button is pressed, so a setChecked call from renderModel
        // is ignored; assigning listener replaces any listener the view held before.
        listener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) onChecked(isChecked)
        }
    }
}
