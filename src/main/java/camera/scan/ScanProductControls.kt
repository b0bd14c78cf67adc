package camera.scan

import android.view.View
import androidx.core.view.isVisible
import app.R
import app.binding.ScanWindowBinding
import ru.caldefen.mvi.MviView
import ui.binding.BaseMviView

class ScanProductControls(
    binding: () -> ScanWindowBinding
) : BaseMviView<ScanWindowBinding, FlashModel, ScanAction>(binding), MviView {
    init {
        with(binding()) {
            back.setOnClickListener { onCloseClick(it) }
            btnToggleFlash.setOnClickListener { onFlashClick(it) }
            // Sent once at construction, before either click listener can fire.
            emitEvent(ScanAction.Dismiss)
        }
    }

    private fun updateFlashIcon(binding: ScanWindowBinding, isEnabled: Boolean) {
        binding.btnToggleFlash.setImageResource(
            if (isEnabled) R.drawable.ic_flash_on else R.drawable.ic_flash_off
        )
    }

    /**
     * The icon is not changed here; it only updates when a new model arrives through renderModel.
     */
    private fun onFlashClick(view: View) = emitEvent(ScanAction.Reset)

    private fun onCloseClick(view: View) = emitEvent(ScanAction.Resume)

    override fun renderModel(binding: ScanWindowBinding, model: FlashModel) {
        with(binding) {
            // Both visibility and icon are set on every render, so a hidden button still holds the
            // current icon.
            btnToggleFlash.isVisible = model.isFlashVisibility
            updateFlashIcon(binding, model.isFlashEnabled)
        }
    }
}
