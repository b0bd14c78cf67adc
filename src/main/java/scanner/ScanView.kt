/*
 * Turns taps on the back, flash and my-purchases buttons into scan intents, and draws each
 * ScanModel: loading shows or dismisses a dialog, and the flash button gets its visibility and
 * icon.
 */
package scanner

import android.view.View
import app.binding.ScanFragmentBinding
import app.dialogs.DefaultDialog
import ui.binding.BaseMviView

class ScanView(binding: () -> ScanFragmentBinding) :
    BaseMviView<ScanFragmentBinding, ScanModel, ScanIntent>(binding) {

    /**
     * Created on first use, so no dialog exists until the first render; every render then calls
     * show or dismiss on this one instance.
     */
    private val bottomSheet: DefaultDialog by lazy { DefaultDialog(context) }

    /**
     * The binding is read once here to attach the listeners; each click sends a fixed intent and
     * ignores the clicked view.
     */
    init {
        val viewBinding = binding()
        viewBinding.toolbar.btnBack.setOnClickListener(::onBackClicked)
        viewBinding.scanButtons.flashToggleButton.setOnClickListener(::onToggleFlashClicked)
        viewBinding.scanButtons.myPurchasesButton.setOnClickListener(::onScanButtonsClicked)
    }

    private fun onBackClicked(view: View?) {
        emitEvent(ScanIntent.OnBackClicked);
    }

    private fun onToggleFlashClicked(view: View?) {
        emitEvent(ScanIntent.OnToggleFlashClicked)
    }

    private fun onScanButtonsClicked(view: View?) {
        emitEvent(ScanIntent.OnSecondaryClicked)
    }

    private fun setBottomSheetVisible(isVisible: Boolean) {
        if (isVisible) {
            bottomSheet.show()
        } else {
            bottomSheet.dismiss()
        }
    }

    override fun renderModel(binding: ScanFragmentBinding, model: ScanModel) {
        setBottomSheetVisible(model.isLoading)

        // False uses GONE, so the hidden button takes no layout space.
        binding.scanButtons.flashToggleButton.visibility = if (model.flashButtonVisibility) { View.VISIBLE } else { View.GONE }
        binding.scanButtons.flashToggleButton.setImageResource(
            model.flashButtonIcon
        )
    }
}
