package ru.caldefen.presentation.screen.lannevan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelLazy
import args.getInitialArgs
import args.setInitialArgs
import component.ComponentFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation2.NavigationMarker
import app.di2.LayoutIds
import ru.caldefen.databinding.FragmentLanneVanBinding
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.ext.setAdjustResize
import viewbinding.viewBinding

@AndroidEntryPoint
class LanneVanFragment : Hilt_LanneVanFragment(LayoutIds.fragment_chats_pager),
    NavigationMarker {

    companion object {
        /**
         * Args stored here are read back by getInitialArgs when the view model is created.
         */
        fun newInstance(args: LanneVanArgs) = LanneVanFragment().setInitialArgs(args)
    }

    @Inject
    lateinit var componentBuilder: LanneVanBuilder

    private val viewModel: LanneVanViewModel by ViewModelLazy(
        LanneVanViewModel::class,
        { this.viewModelStore },
        {
            // The factory lambda runs only when the view model is first created for this
            // viewModelStore, so the component is built from the initial args once and reused
            // across configuration changes.
            val injector = this.componentBuilder
                .withArgs(getInitialArgs<LanneVanArgs>())
                .build()
            val provider = ComponentFactory.create(
                injector,
                LanneVanStateHolder::class.java,
            ).provider()
            ViewModelFactory(provider)
        },
    )
    private val viewImpl by viewProperty {
        LanneVanViewImpl(fragment = this, viewBindingProvider = this::binding, mainHandler)
    }
    private val binding by viewBinding(FragmentLanneVanBinding::bind)
    /**
     * Bound to the main looper so callbacks posted through it run on the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun providerViewModel(): LanneVanViewModel = viewModel
    override fun provideViewImpl(): LanneVanViewImpl = viewImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResize()
    }

    override fun onDestroyView() {
        // Pending callbacks posted through mainHandler by the view impl are dropped before the
        // view is torn down, so none of them runs against a binding that no longer exists. Passing
        // null removes every callback and message.
        this.mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off events, collected from onViewCreated so they are handled only while a
        // view exists.
        observeInFragment(viewModel.labels, ::handleUiLabel)
    }

    private fun handleUiLabel(label: LanneVanView.UiLabel) {
        when (label) {
            is LanneVanView.UiLabel.ShowMessage -> this.showMessage(label.message)
            is LanneVanView.UiLabel.ShowError -> this.showError(label.error)
        }
    }
}
