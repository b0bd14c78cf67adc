/*
 * Renders DraviToUiModel into the dialog binding and emits DraviToViewEvent values from button
 * clicks and from state changes. renderModel toggles the loader, redraws the QR bitmap when a code
 * is present, and fills in the bonuses and the warning. The init block wires the throttled click
 * listeners once at construction, and onReloadClick lets outside code send Refresh.
 */
package dravito

import android.os.SystemClock
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding.DraviToDialogBinding as DraviToBinding
import app.deeplink.QrCodeBitmapGenerator
import app.di2.ColorIds
import ui.binding.BaseMviView

class DraviToViewHolder(
    private val imageUtils: QrCodeBitmapGenerator,
    private val binding: () -> DraviToBinding,
) : BaseMviView<DraviToBinding, DraviToUiModel, DraviToViewEvent>(binding) {

    /**
     * Remembers the previous render's auto-brightness flag so that Retry fires only on a
     * false-to-true change; for example, renders with false, true, true emit Retry once.
     */
    private var wasAutoBrightnessEnabled = false

    override fun renderModel(binding: DraviToBinding, model: DraviToUiModel) {
        with(binding) {
            loadingLayout.root.isVisible = model.isLoading
            // An empty code leaves whatever bitmap was shown before untouched.
            if (model.qrcode.isNotEmpty()) {
                qrCodeImage.setImageBitmap(
                    imageUtils.generate(
                        model.qrcode,
                        ContextCompat.getColor(context, ColorIds.spar_color_qr_pixel),
                        ContextCompat.getColor(context, ColorIds.spar_color_qr_space),
                        512,
                        0
                    )
                )
            }
            if(model.isAutoBrightnessEnabled && !wasAutoBrightnessEnabled) {
                emitEvent(DraviToViewEvent.Retry)
            }
            wasAutoBrightnessEnabled = model.isAutoBrightnessEnabled
            bonusesCount.text = model.bonuses.toString()
            bonusesCaption.text = model.bonusesCaption
            warningGroup.isVisible = model.isWarningVisible
        }
    }

    init {
        with(binding()) {
            // Clicks arriving within CLICK_THROTTLE_MS of the last accepted one are ignored.
            var lastCloseClickTime = 0L
            closeButton.setOnClickListener {
                // The timestamp updates only on accepted clicks, so taps at 1000, 1300 and 1400 ms
                // let the first and third through, since 1400 - 1000 = 400.
                if (SystemClock.elapsedRealtime() - lastCloseClickTime >= CLICK_THROTTLE_MS) {
                    lastCloseClickTime = SystemClock.elapsedRealtime()
                    emitEvent(DraviToViewEvent.ReloadClicked)
                }
            }

            // Each button keeps its own timestamp, so a click on one never throttles the other.
            var lastReloadClickTime = 0L
            reloadButton.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastReloadClickTime >= CLICK_THROTTLE_MS) {
                    lastReloadClickTime = SystemClock.elapsedRealtime()
                    emitEvent(DraviToViewEvent.BackPressed)
                }
            }
        }
    }

    fun onReloadClick() {
        emitEvent(DraviToViewEvent.Refresh)
    }

    companion object {
        private const val CLICK_THROTTLE_MS = 400L
    }
}
