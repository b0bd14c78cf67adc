package ru.caldefen.presentation.screen.mirinex

import android.view.View
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import arguments.getInitialArgs
import arguments.setInitialArgs
import component.ComponentFactory
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.DialogHelper
import helper.StringFormatter
import javax.inject.Inject
import app.navigation2.DismissCheck
import ru.caldefen.R
import ru.caldefen.databinding.FragmentMiriNexBinding
import ru.caldefen.domain.feature.mirinex.store.MiriNexArgs
import ru.caldefen.mvi.ViewModelFactory
import ru.caldefen.mvi.viewProperty
import ru.caldefen.mvi.observeInFragment
import viewbinding.fragmentViewBinding

@AndroidEntryPoint
class MiriNexFragment :
    Hilt_MiriNexFragment(R.layout.fragment_specific_purchase), DismissCheck {

    private val binding by fragmentViewBinding(FragmentMiriNexBinding::bind)

    /**
     * The ViewModel is scoped to this fragment's own store, and its component is built from the
     * args set by newInstance; creating the fragment any other way leaves no MiriNexArgs
     * and the cast fails.
     */
    override val viewModel: PurchaseHistoryViewModel by ViewModelLazy(
        PurchaseHistoryViewModel::class,
        { this.viewModelStore },
        {
            ViewModelFactory(
                ComponentFactory.provide(
                    componentBuilder
                        .parent(parentComponent())
                        .args(getInitialArgs() as MiriNexArgs)
                        .build(),
                    FavoritesController::class.java,
                ).get()
            )
        },
    )

    override val viewImpl: MiriNexViewImpl by viewProperty {
        MiriNexViewImpl(::binding, stringHelper)
    }

    @Inject
    lateinit var stringHelper: StringFormatter

    @Inject
    lateinit var componentBuilder: ComponentBuilder

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts after super.onViewCreated so the view binding is available when
        // labels arrive.
        observeInFragment(viewModel.getState(), ::handleUiLabel)
    }

    /**
     * Always allows dismissal, but first dispatches Dismiss so the view can react before the
     * fragment closes.
     */
    override fun isDismissible(): Boolean {
        viewImpl.dispatch(MenuAction.Dismiss)
        return true
    }

    private fun handleUiLabel(label: MiriNexView.UiLabel) {
        when (label) {
            is MiriNexView.UiLabel.Dialog -> {
                // Confirm is dispatched only from the dialog's callback, carrying the label's
                // value, so nothing proceeds unless the user accepts.
                DialogHelper.showCartConflictDialog(requireContext(), {
                    viewImpl.dispatch(MenuAction.Confirm(label.value))
                })
            }

            is MiriNexView.UiLabel.Type1 -> handleType1(label.value)
            is MiriNexView.UiLabel.Type2 -> handleType2(label.value)
            is MiriNexView.UiLabel.Type3 -> handleType3(label.value)
        }
    }

    companion object {
        /**
         * Stores args as initial arguments, which the ViewModel factory reads back when the
         * component is built.
         */
        fun newInstance(args: MiriNexArgs) = MiriNexFragment().setInitialArgs(
            args,
        )
    }
}
