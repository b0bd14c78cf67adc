/*
 * Renders EmailModel into the taltevan receipt layout and turns back-icon taps and switch toggles
 * into TaltevanAction events. The init block runs once to load the banner, set the title and
 * attach listeners. renderModel then syncs the loading overlay, switch state and email text on
 * every model. Switch changes that come from the model go through updateChecked, so they are not
 * sent back to the binder as user events.
 */
package app.feature.email

import android.view.View
import android.widget.CompoundButton
import app.binding.TaltevanReceiptBinding
import app.deeplink.GlideRequestsFactory
import app.di2.Dimen
import app.di2.ResourceIds
import app.di2.TutorialIconRes
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import ru.caldefen.presentation.view.getStringRes
import ui.binding.BaseMviView

internal class TaltevanViewHolder(
    binding: () -> TaltevanReceiptBinding,
) : BaseMviView<TaltevanReceiptBinding, EmailModel, TaltevanAction>(binding) {

    /**
     * A single shared listener instance, so updateChecked can detach it and reattach the same
     * object.
     */
    private val checkedListener by lazy {
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            onCheckChanged(isChecked)
        }
    }

    init {
        with(binding()) {
            val view = root
            val radius = view.getCornerRadius()
            GlideRequestsFactory
                .with(bannerPicture)
                .load(
                    TutorialIconRes.taltevan_onboarding,
                )
                .transform(
                    GranularRoundedCorners(
                        0F,
                        0F,
                        radius,
                        radius,
                    )
                )
                .into(bannerPicture)
            actionBarBinding.title.text = view.getStringRes(ResourceIds.title_get_taltevan)
            actionBarBinding.backIcon.setOnClickListener(::onButtonClick)
            receiveTaltevanSwitch.setOnCheckedChangeListener(checkedListener)
        }
    }

    private fun View.getCornerRadius(): Float {
        return resources.getDimension(Dimen.taltevan_onboarding_radius)
    }

    private fun onButtonClick(view: View) = emitEvent(TaltevanAction.Click)

    private fun onCheckChanged(isChecked: Boolean) =
        emitEvent(TaltevanAction.CheckChanged(isChecked))

    override fun renderModel(binding: TaltevanReceiptBinding, model: EmailModel) = with(binding) {
        with(loadingBinding) {
            root.visibility = if (model.isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        // Touches the switch only when it differs from the model, which avoids needless listener
        // swaps.
        if (receiveTaltevanSwitch.isChecked != model.isCheckedButton) {
            updateChecked(model.isCheckedButton)
        }
        receiveTaltevanSwitch.isEnabled = model.isEmailEnabled
        email.text = model.email
    }

    private fun TaltevanReceiptBinding.updateChecked(isChecked: Boolean) {
        // Detaches first so that setting isChecked in code does not emit CheckChanged, which would
        // send the model's value back as an intent.
        receiveTaltevanSwitch.setOnCheckedChangeListener(null)
        receiveTaltevanSwitch.isChecked = isChecked
        receiveTaltevanSwitch.setOnCheckedChangeListener(checkedListener)
    }
}
