/*
 * Displays a dialog whose view model is built lazily from a Hilt component that receives the
 * arguments stored by newInstance. An entry point on that component supplies the binder, and
 * ViewModelFactory wraps it. The view wrapper reads the binding through a property reference.
 * After each view creation the fragment collects the view model's effects. An error effect shows a
 * message, and an Idle effect dismisses the dialog.
 */
package ru.caldefen.presentation.dialog.themeswitch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints
import app.ui.getInitialArgs
import app.ui.setInitialArgs
import javax.inject.Inject
import app.di2.LayoutIds
import binding.ThemeSwitchBinding as DialogFragmentThemeSwitchBinding
import ru.caldefen.domain.feature.themeswitch.store.ThemeSwitchDialogArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.observeInFragment
import ru.caldefen.mvi.viewProperty
import themeswitch2.ThemeSwitchBinderProvider
import themeswitch2.ThemeSwitchBuilder as ComponentBuilder
import themeswitch2.ThemeSwitchStoreBridge as ThemeSwitchDialogViewModel
import themeswitch2.ThemeSwitchViewBinder as ThemeSwitchDialogViewImpl
import themeswitch2.ViewEffect
import ui.binding.bottomSheetViewBinding

class ThemeSwitchDialogFragment : Hilt_ThemeSwitchDialogFragment<ThemeSwitchDialogViewImpl>(LayoutIds.dialog_fragment_theme_switch) {

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    /**
     * This lambda runs on the first read of viewModel in each fragment instance, so it builds a
     * fresh component even after recreation. The factory is only asked to create a model when
     * viewModelStore holds none yet.
     */
    private val viewModelLazy = ViewModelLazy(ThemeSwitchDialogViewModel::class, { viewModelStore }, {
        ViewModelFactory(
            EntryPoints.get(
                componentBuilder.withArgs(getInitialArgs<ThemeSwitchDialogArgs>())
                    .build(),
                ThemeSwitchBinderProvider::class.java
            ).getBinder()
        )
    })

    override val viewImpl by viewProperty {
        // The wrapper gets a property reference, not a binding value, so it reads the binding at
        // the moment it uses it.
        ThemeSwitchDialogViewImpl(binding = this::binding)
    }

    private val binding by bottomSheetViewBinding(DialogFragmentThemeSwitchBinding::bind)

    override val viewModel: ThemeSwitchDialogViewModel
        get() = viewModelLazy.value

    override val mviView: ThemeSwitchDialogViewImpl
        get() = viewImpl

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Labels are one-off events handled in onViewCreated, so each new view subscribes again.
        observeInFragment(viewModel.effects, ::handleUiLabel)
    }

    private fun handleUiLabel(label: ViewEffect) {
        when (label) {
            is ViewEffect.ShowError -> showMessage(label.error)

            // Idle ends the dialog, while ShowError leaves it open so the message can be seen.
            ViewEffect.Idle -> {
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(args: ThemeSwitchDialogArgs): ThemeSwitchDialogFragment {
            // getInitialArgs reads these args when the view model's component is first built.
            return ThemeSwitchDialogFragment()
                .setInitialArgs(args)
        }
    }
}
