package ru.caldefen.presentation.dialog.voiceassistant.cart

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.recycler.ProductListAdapter
import recycler.addDividerDecoration
import res.DrawableView
import res.LayoutView
import res.StringsView
import ru.caldefen.databinding.DialogFragmentVoiceAssistantCartBinding
import ru.caldefen.presentation.util.adapter.bindAdapter
import viewbinding.viewBinding

@AndroidEntryPoint
class VoiceAssistantCartDialogFragment :
    Hilt_VoiceAssistantCartDialogFragment() {

    override val layoutRes: Int = LayoutView.dialog_fragment_voice_assistant_cart

    private val binding: DialogFragmentVoiceAssistantCartBinding by viewBinding(DialogFragmentVoiceAssistantCartBinding::bind)

    override val viewModel: VoiceAssistantCartViewModel by viewModels()
    /**
     * Set only by newInstance, so create this fragment through it. Handling Retry before it is set
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var errorResultListener: ((String) -> Unit)

    /**
     * Built once per fragment instance and reused for every view it creates.
     */
    private val productsAdapter: ProductListAdapter by lazy {
        ProductListAdapter { product, quantity, relevantKey, type, isFromSearch ->
            viewModel.onEvent(
                VoiceAssistantCartView.ProductEvent.OnProductChange(product, quantity, relevantKey, type, isFromSearch)
            )
        }
    }

    override fun onDestroyView() {
        // The lazily built adapter outlives the view. Detaching it here stops it holding the old
        // RecyclerView. This runs before super, while the binding is still reachable.
        binding.rvProducts.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvProducts.addDividerDecoration()
        binding.rvProducts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvProducts.bindAdapter(productsAdapter, binding)
        binding.btnSave.setOnClickListener {
            viewModel.onEvent(VoiceAssistantCartView.ProductEvent.OnSaveClick)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so the latest state is
            // rendered again.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::handleState)
            }
        }
        observeEvents(viewModel.uiEvent, ::handleUiLabel)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            configureDialog(this)
            // The sheet container is looked up only once the dialog is shown. It is then expanded
            // fully instead of opening at peek height.
            setOnShowListener {
                findViewById<View>(MaterialR.id.design_bottom_sheet)?.let { sheet ->
                    sheet.setBackgroundResource(DrawableView.bottom_sheet_background)
                    sheet.expandSheet()
                }
            }
        }

    private fun handleState(newState: VoiceAssistantCartView.Model) {
        binding.headerLayout.title.text = newState.headerSubTitle
        binding.btnSave.isVisible = newState.isSaveButtonIsVisible
        binding.btnSave.isEnabled = newState.isSaveButtonIsEnabled
        productsAdapter.submitList(newState.items)
    }

    private fun handleUiLabel(uiLabel: VoiceAssistantCartView.UiLabel) {
        when (uiLabel) {
            is VoiceAssistantCartView.UiLabel.ShowErrorDialog -> {
                showError(uiLabel.message)
            }
            is VoiceAssistantCartView.UiLabel.Dismiss -> {
                dismiss()
            }
            is VoiceAssistantCartView.UiLabel.Retry -> {
                // Retry does not show anything here. It hands the limit message to the caller's
                // listener.
                errorResultListener(getString(StringsView.msg_limit_some_products_adding_to_cart))
            }
        }
    }

    companion object {
        fun newInstance(listener: (String) -> Unit): VoiceAssistantCartDialogFragment {
            val dialogFragment = VoiceAssistantCartDialogFragment()
            dialogFragment.errorResultListener = listener
            return dialogFragment
        }
    }
}
