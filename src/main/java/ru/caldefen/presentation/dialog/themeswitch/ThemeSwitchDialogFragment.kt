package ru.caldefen.presentation.dialog.themeswitch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints
import fragmentargs.getInitialArgs
import fragmentargs.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import ru.caldefen.databinding.DialogFragmentThemeSwitchBinding
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import themeswitch.ComponentBuilder
import themeswitch.FavoritesController
import themeswitch.ThemeSwitchDialogViewModel
import viewbinding.bottomSheetViewBinding

class ThemeSwitchDialogFragment : Hilt_ThemeSwitchDialogFragment(LayoutIds.dialog_fragment_theme_switch) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * The factory lambda runs only when the view model is first created, after Hilt has injected
     * componentBuilder; the args are read from the fragment arguments so a recreated fragment
     * rebuilds the same component.
     */
    private val viewModel by ViewModelLazy(ThemeSwitchDialogViewModel::class, { viewModelStore }, {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder.args(getInitialArgs<ThemeSwitchDialogArgs>())
                    .build(),
                FavoritesController::class.java
            ).binderProvider()
        )
    })

    private val viewImpl by viewProperty {
        ThemeSwitchDialogViewImpl(binding = this::binding)
    }

    private val binding by bottomSheetViewBinding(DialogFragmentThemeSwitchBinding::bind)

    override val binder: ThemeSwitchDialogViewModel
        get() = viewModel

    override val mviView: ThemeSwitchDialogViewImpl
        get() = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off events handled in onViewCreated, so each new view subscribes again;
        // binder resolves to viewModel here.
        observeInFragment(this, binder.uiLabels, ::handleUiLabel)
    }

    private fun handleUiLabel(label: ThemeSwitchDialogView.UiLabel) {
        when (label) {
            is ThemeSwitchDialogView.UiLabel.ShowMessage -> showMessage(label.message)

            is ThemeSwitchDialogView.UiLabel.Dismiss -> {
                dismiss()
            }
        }
    }

    companion object {
        /**
         * Arguments go through setInitialArgs rather than a constructor so they survive fragment
         * recreation by the system.
         */
        fun newInstance(args: ThemeSwitchDialogArgs): ThemeSwitchDialogFragment {
            return ThemeSwitchDialogFragment()
                .setInitialArgs(args)
        }
    }
}
