/*
 * Draws the flash toggle of the scan screen from Model and turns clicks on its back and flash
 * buttons into ScanAction events for the binder. Construction wires both listeners and sends one
 * Dismiss event straight away.
 */
package camera.scan

import android.view.View
import androidx.core.view.isVisible
import app.R
import app.binding.FragmentScanProductBinding as ScanWindowBinding
import ui.binding.BaseMviView

class ScanProductControls(
    binding: () -> ScanWindowBinding
) : BaseMviView<ScanWindowBinding, Model, ScanAction>(binding) {
    init {
        with(binding()) {
            back.setOnClickListener { onCloseClick(it) }
            toggleFlashButton.setOnClickListener { onFlashClick(it) }
            // Sent once per view instance, during construction, before any click can happen.
            emitEvent(ScanAction.Dismiss)
        }
    }

    private fun updateFlashIcon(binding: ScanWindowBinding, isEnabled: Boolean) {
        binding.toggleFlashButton.setImageResource(
            if (isEnabled) R.drawable.ic_flash_on else R.drawable.ic_flash_off
        )
    }

    private fun onFlashClick(view: View) = emitEvent(ScanAction.Reset)

    private fun onCloseClick(view: View) = emitEvent(ScanAction.Resume)

    override fun renderModel(binding: ScanWindowBinding, model: Model) {
        with(binding) {
            toggleFlashButton.isVisible = model.isFlashVisibility
            updateFlashIcon(binding, model.isFlashEnabled)
        }
    }
}
