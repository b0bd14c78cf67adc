/*
 * Hosts the voice assistant screen by connecting a view-model-like binder to a view holder and
 * reacting to its one-off events. The binder is scoped to this fragment's view model store and is
 * built from the injected provider. The view holder reads the view binding lazily and receives the
 * start and stop callbacks. Events collected after the view is created open dialogs, toggle the
 * keyboard, check the audio permission or play a signal. The signal player exists only between
 * resume and pause.
 */
package ru.caldefen.presentation.screen.voiceassistant

import android.Manifest
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import assistant.AssistantEvent
import assistant.AssistantViewHolder
import assistant.VoiceAssistantBinder as AssistantViewModel
import app.ui.ext.hideKeyboard
import app.ui.ext.showKeyboard
import app.binding.VoiceAssistantBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import javax.inject.Inject
import app.navigation2.DismissCheck
import app.navigation2.NavigationMarker
import app.navigation2.ScreenMarker
import app.di2.LayoutIds
import app.di2.RawResources
import ru.caldefen.domain.feature.dialog.voiceassistant.product.store.VoiceAssistantProductDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.dialog.voiceassistant.cart.VoiceAssistantCartDialogFragment
import ru.caldefen.presentation.dialog.voiceassistant.product.VoiceAssistantProductDialogFragment
import ui.binding.fragmentViewBinding

/**
 * Voice assistant fragment.
 */
@AndroidEntryPoint
class VoiceAssistantFragment :
    Hilt_VoiceAssistantFragment<AssistantViewHolder>(LayoutIds.fragment_voice_assistant),
    DismissCheck,
    ScreenMarker,
    NavigationMarker {

    @Inject
    lateinit var binderProvider: Provider<AssistantViewModel>

    /**
     * The factory wraps the injected provider, so the instance is created only on first access and
     * then kept for the fragment's view model store.
     */
    override val viewModel by ViewModelLazy(
        AssistantViewModel::class,
        { viewModelStore },
        { ViewModelFactory(binderProvider) }
    )
    override val viewImpl: AssistantViewHolder by viewProperty { AssistantViewHolder(::binding) }
    private val binding by fragmentViewBinding(VoiceAssistantBinding::bind)

    private var mediaPlayer: MediaPlayer? = null

    override fun providerViewModel(): AssistantViewModel {
        return viewModel
    }

    /**
     * Forwards the close through the view holder and always reports the screen as dismissible.
     */
    override fun isDismissible(): Boolean {
        viewImpl.onCloseClick()

        return true
    }

    /**
     * The view holder is stopped before the superclass stop runs, mirroring onStart, where it is
     * started after the superclass.
     */
    override fun onStop() {
        viewImpl.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        viewImpl.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The player is recreated on every resume and released in onPause, so between pause and
        // resume it is null.
        mediaPlayer = MediaPlayer.create(requireContext(), RawResources.microphone_signal)
    }

    override fun onPause() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are only observed once the view exists, because several handlers touch the
        // binding.
        observeInFragment(providerViewModel().uiEvents, ::handleUiLabel)
    }

    private fun handleUiLabel(uiLabel: AssistantEvent) =
        when (uiLabel) {
            is AssistantEvent.ShowError -> showError(uiLabel.error)
            AssistantEvent.Dismiss -> showCartDialog()
            is AssistantEvent.ShowKeyboard -> setKeyboardVisible(uiLabel.isVisible)
            is AssistantEvent.ShowProductDialog -> showProductDialog(uiLabel.payload)
            AssistantEvent.Reset -> checkRecordAudioPermission()
            AssistantEvent.Stop -> startMicrophoneSignal()
        }

    /**
     * When recording audio is not granted, the screen runs the same close path as a dismiss
     * request; the returned flag is ignored.
     */
    private fun checkRecordAudioPermission() {
        if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
            isDismissible()
        }
    }

    private fun showCartDialog() {
        // Both dialogs are hosted in the child fragment manager and tagged with their class simple
        // name.
        val dialog = VoiceAssistantCartDialogFragment.newInstance(::showMessage)
        val tag = VoiceAssistantCartDialogFragment::class.java.simpleName
        dialog.show(childFragmentManager, tag)
    }

    private fun showProductDialog(args: VoiceAssistantProductDialogArgs) {
        val dialog = VoiceAssistantProductDialogFragment.newInstance(
            args = args,
            listener = { viewImpl.dispatchAction(it) }
        )

        val tag = VoiceAssistantProductDialogFragment::class.java.simpleName
        dialog.show(childFragmentManager, tag)
    }

    /**
     * This does nothing while the player is null, for example when the event arrives after
     * onPause.
     */
    private fun startMicrophoneSignal() = mediaPlayer?.start()

    private fun setKeyboardVisible(isVisible: Boolean) {
        val input = binding.includeMessageBar.etMessage
        if (isVisible) input.showKeyboard() else input.hideKeyboard()
    }

    private fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    companion object {

        fun newInstance(): VoiceAssistantFragment {
            return VoiceAssistantFragment()
        }
    }
}
