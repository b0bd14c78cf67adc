/*
 * Hosts a screen whose view model is built lazily from a dependency component made with the
 * fragment's initial arguments. The view object gets the view binding and a main-thread handler.
 * Once the view exists, the fragment subscribes to the view model's events and turns each effect
 * into a message or error display. Pending handler work is dropped when the view is destroyed.
 */
package ru.caldefen.presentation.screen.lannevan

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.navigation2.NavigationMarker
import app.di2.LayoutIds
import app.binding.TabsBinding as FragmentLanneVanBinding
import ru.caldefen.domain.feature.lannevan.store.LanneVanArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import ru.caldefen.presentation.ext.setAdjustResize
import ui.binding.fragmentViewBinding
import ui.lannevan.LanneVanBinder as LanneVanViewModel
import ui.lannevan.LanneVanBuilder
import ui.lannevan.LanneVanEffect
import ui.lannevan.LanneVanStateHolder
import ui.lannevan.LanneVanView as LanneVanViewImpl

@AndroidEntryPoint
class LanneVanFragment : Hilt_LanneVanFragment<LanneVanViewImpl>(LayoutIds.fragment_chats_pager),
    NavigationMarker {

    companion object {
        /**
         * These args are what the view model factory reads back with getInitialArgs when the view
         * model is first created.
         */
        fun newInstance(args: LanneVanArgs) = LanneVanFragment().setInitialArgs(args)
    }

    @Inject
    lateinit var componentBuilder: LanneVanBuilder

    override val viewModel: LanneVanViewModel by ViewModelLazy(
        LanneVanViewModel::class,
        { this.viewModelStore },
        {
            // This block runs only on the first read of viewModel; the built component's state
            // entry point is what the factory wraps.
            val injector = this.componentBuilder
                .withArgs(getInitialArgs<LanneVanArgs>())
                .build()
            val provider = EntryPoints.get(
                injector,
                LanneVanStateHolder::class.java,
            ).state
            ViewModelFactory(provider)
        },
    )
    override val viewImpl by viewProperty {
        LanneVanViewImpl(this, this::binding, mainHandler)
    }
    private val binding by fragmentViewBinding(FragmentLanneVanBinding::bind)
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun providerViewModel(): LanneVanViewModel = viewModel
    override fun provideViewImpl(): LanneVanViewImpl = viewImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAdjustResize()
    }

    override fun onDestroyView() {
        // A null token removes every pending callback and message, so work posted through the
        // handler given to viewImpl cannot run after the view is gone.
        this.mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.events, ::handleUiLabel)
    }

    /**
     * A ShowMessage whose message is null displays nothing.
     */
    private fun handleUiLabel(label: LanneVanEffect) {
        when (label) {
            is LanneVanEffect.ShowMessage -> label.message?.let { this.showMessage(it) }
            is LanneVanEffect.ShowError -> this.showError(label.error)
        }
    }
}
